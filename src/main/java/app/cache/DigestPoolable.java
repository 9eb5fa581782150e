/*
 * Wraps a MessageDigest so that FactoryPools can pool it, and the StateVerifier lets the pool
 * check whether the object is currently acquired or released.
 */
package app.cache;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.StateVerifier;

public final class DigestPoolable implements com.bumptech.glide.util.pool.FactoryPools.Poolable {
    public final MessageDigest digest;
    public final StateVerifier streamBuffer = StateVerifier.newInstance();

    public DigestPoolable(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override // L0.e
    public final StateVerifier getVerifier() {
        return this.streamBuffer;
    }
}
