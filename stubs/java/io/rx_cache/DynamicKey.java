/*
 * Stand-in for RxCache 1.4.x (VictorAlbertos, io.rx_cache), which no registry serves.
 * Only what the app's HttpData uses: a dynamic key that splits one provider's cache into entries.
 */
package io.rx_cache;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
