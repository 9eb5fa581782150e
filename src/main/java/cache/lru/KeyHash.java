package cache.lru;

/**
 * Spreads a long key over an int hash for WeakLruCache's table: the two halves are folded, then mixed so that keys
 * that differ only slightly land in different buckets.
 */
public final class KeyHash {
    private KeyHash() {
    }

    public static int entryHash(long key) {
        int hash = (int) ((key >>> 32) ^ key);
        hash = ((hash >>> 16) ^ hash) * 0x45d9f3b;
        hash = ((hash >>> 16) ^ hash) * 0x45d9f3b;
        return (hash >>> 16) ^ hash;
    }

    /** The same hash, for the node form of the cache. */
    public static int nodeHash(long key) {
        return entryHash(key);
    }
}
