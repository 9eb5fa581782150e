/*
 * Mutable settings: a next id starting at 1 and an initial capacity of 16.
 */
package cache.lru;

public final class CacheConfig {
    public long nextId = 1L;
    public int initialCapacity = 16;
}
