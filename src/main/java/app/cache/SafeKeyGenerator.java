/*
 * Turns a Key into a hex string by feeding the key to a pooled MessageDigest, and remembers up to
 * 1000 results in an LRU cache. Reads and writes on the cache are synchronized on the cache
 * itself. Hex encoding is synchronized on a static buffer that every instance shares.
 */
package app.cache;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.pool.FactoryPools;

import androidx.core.util.Pools;

import app.location.ui.MultiTypeHandler;

import com.bumptech.glide.load.Key;

public final class SafeKeyGenerator {
    /** The hex digits, lower case. */
    private static final char[] HEX_CHAR_ARRAY = "0123456789abcdef".toCharArray();
    /** The shared buffer a SHA-256 digest (32 bytes) is hex-encoded into. */
    private static final char[] SHA_256_CHARS = new char[64];

    /**
     * The limit of 1000 counts entries, because the base LruCache sizes each entry as 1 unless
     * getSize is overridden.
     */
    public final LruCache lruCache = new LruCache(1000L);

    /**
     * Keeps at most 10 released digest wrappers for reuse, and can be shared across threads.
     */
    public final Pools.Pool pool = FactoryPools.threadSafe(10, new DigestPoolFactory());

    public final String getSafeKey(Key key) {
        String safeKey;
        synchronized (this.lruCache) {
            safeKey = (String) this.lruCache.get(key);
        }
        if (safeKey == null) {
            DigestPoolable acquire = (DigestPoolable) this.pool.acquire();
            try {
                key.updateDiskCacheKey(acquire.digest);
                byte[] digest = acquire.digest.digest();
                // Hex-encode the digest into the shared char buffer
                char[] buffer = SHA_256_CHARS;
                synchronized (buffer) {
                    // Each byte fills two chars, high nibble first, so 0xA7 gives 'a' then '7'. A
                    // 32-byte digest therefore fills all 64 chars.
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        int offset = i * 2;
                        char[] hexDigits = HEX_CHAR_ARRAY;
                        buffer[offset] = hexDigits[(b & 255) >>> 4];
                        buffer[offset + 1] = hexDigits[b & 15];
                    }
                    safeKey = new String(buffer);
                }
            } finally {
                // Releasing in finally returns the digest to the pool even when updateDiskCacheKey
                // or digest throws.
                this.pool.release(acquire);
            }
        }
        synchronized (this.lruCache) {
            // Runs on cache hits too, which moves the key to most-recently-used in the LRU order.
            this.lruCache.put(key, safeKey);
        }
        return safeKey;
    }
}
