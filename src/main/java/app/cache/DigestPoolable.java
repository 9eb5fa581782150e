package app.cache;

import java.security.MessageDigest;

import Ia.a_2;

/**
 * Pairs a MessageDigest with its own a_2 buffer, so the pool hands out both together.
 */
public final class DigestPoolable implements L0.e {
    public final MessageDigest digest;
    public final a_2 streamBuffer = new a_2();

    public DigestPoolable(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override // L0.e
    public final a_2 b() {
        return this.streamBuffer;
    }
}
