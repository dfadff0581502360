/*
 * Stand-in for RxCache 1.4.x (VictorAlbertos, io.rx_cache), which no registry serves.
 * Only what the app's HttpData uses: when true, the entry of the call's DynamicKey is dropped
 * and loaded again.
 */
package io.rx_cache;

public class EvictDynamicKey {
    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
