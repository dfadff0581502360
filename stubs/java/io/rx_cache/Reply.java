/*
 * Stand-in for RxCache 1.4.x (VictorAlbertos, io.rx_cache), which no registry serves.
 * The data a provider emits.
 */
package io.rx_cache;

public final class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Reply{data=" + data + "}";
    }
}
