package app.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.bumptech.glide.util.pool.FactoryPools;

/** Makes the pooled SHA-256 digests of SafeKeyGenerator. */
public final class DigestPoolFactory implements FactoryPools.Factory<DigestPoolable> {
    @Override
    public DigestPoolable create() {
        try {
            return new DigestPoolable(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
