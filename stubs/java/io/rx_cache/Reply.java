/*
 * Stand-in for RxCache 1.4.x (VictorAlbertos, io.rx_cache), which no registry serves.
 * The data a provider emits, with where it came from (the library has Source as a top-level enum;
 * here it is nested).
 */
package io.rx_cache;

public final class Reply<T> {

    public enum Source {
        MEMORY, PERSISTENCE, CLOUD
    }

    private final T data;
    private final Source source;

    public Reply(T data, Source source) {
        this.data = data;
        this.source = source;
    }

    public T getData() {
        return data;
    }

    public Source getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "Reply{data=" + data + ", source=" + source + "}";
    }
}
