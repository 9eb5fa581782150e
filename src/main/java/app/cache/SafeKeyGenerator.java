package app.cache;

import K0.k;
import K0.n_2;

import L0.d_2;
import L0.g_2;

import app.location.ui.MultiTypeHandler;

import com.bumptech.glide.load.Key;

public final class SafeKeyGenerator {

    public final k lruCache = new k(1000L);

    public final d_2 pool = g_2.a(10, new MultiTypeHandler(4));

    public final String getSafeKey(Key key) {
        String safeKey;
        synchronized (this.lruCache) {
            safeKey = (String) this.lruCache.a(key);
        }
        if (safeKey == null) {
            DigestPoolable acquire = (DigestPoolable) this.pool.acquire();
            try {
                key.b(acquire.digest);
                byte[] digest = acquire.digest.digest();
                // Hex-encode the digest into the shared char buffer
                char[] buffer = n_2.b;
                // The hex buffer is shared, so the lock is held until new String has copied it.
                synchronized (buffer) {
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        // Each byte fills two chars, high nibble first; byte -1 gives index 15
                        // twice. The whole buffer becomes the key, so its length must be exactly
                        // twice the digest length.
                        int offset = i * 2;
                        char[] hexDigits = n_2.a;
                        buffer[offset] = hexDigits[(b & 255) >>> 4];
                        buffer[offset + 1] = hexDigits[b & 15];
                    }
                    safeKey = new String(buffer);
                }
            } finally {
                // Released in finally, so a failing digest still goes back to the pool.
                this.pool.release(acquire);
            }
        }
        synchronized (this.lruCache) {
            // Also runs on a cache hit, storing the same value again.
            this.lruCache.d(key, safeKey);
        }
        return safeKey;
    }
}
