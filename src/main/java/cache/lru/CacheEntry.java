package cache.lru;

import java.lang.ref.WeakReference;

/**
 * Node that can sit in three places at once: a hash bucket chain, the access-order list and at
 * most one queue. Null links mean it is absent from that list.
 */
public final class CacheEntry {
    // Links in the access-order list.
    public CacheEntry recentNext;
    public CacheEntry recentPrev;
    // Links in a resident queue (strong or weak).
    public CacheEntry queueNext;
    public CacheEntry queuePrev;
    // Next entry in the same hash bucket.
    public CacheEntry next;
    public final long key;
    public final int size;
    /**
     * Exactly one of value and valueRef is in use. value is set while the entry is strongly held,
     * and valueRef after it is demoted to weak.
     */
    public Object value;
    public WeakReference valueRef;
    public int accessTick;

    /**
     * Sentinel form: key 0, size 0 and no value.
     */
    public CacheEntry() {
        this(0, 0L, null);
    }

    public CacheEntry(int size, long key, Object value) {
        this.key = key;
        this.size = size;
        this.value = value;
    }

    /**
     * Copies the payload, weak reference and tick but no links, so the copy belongs to no list.
     */
    public CacheEntry(CacheEntry other) {
        this(other.size, other.key, other.value);
        valueRef = other.valueRef;
        accessTick = other.accessTick;
    }
}
