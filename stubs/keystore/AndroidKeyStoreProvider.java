/*
 * Stand-in for Android's key store provider ("AndroidKeyStore"), which the platform installs in every app process
 * and which a JVM host lacks: KeyPairGenerator "EC" from the "AndroidKeyStore" provider (AppPreferences asks for
 * it). Key pairs are made by the JDK's EC generator (curve P-256, as a KeyGenParameterSpec without a key size
 * gets); the private key stays inside, as in the key store: it has no format and no encoding.
 * The host installs it before the app starts: AndroidKeyStoreProvider.install().
 */
package stubs.keystore;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;

public final class AndroidKeyStoreProvider extends Provider {

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "Stand-in for the Android key store: EC key pairs");
        put("KeyPairGenerator.EC", EcKeyPairGenerator.class.getName());
    }

    /** Adds the provider once, as the platform does at process start. */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    public static final class EcKeyPairGenerator extends KeyPairGeneratorSpi {
        private final KeyPairGenerator ec;

        public EcKeyPairGenerator() throws NoSuchAlgorithmException {
            ec = KeyPairGenerator.getInstance("EC");
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            ec.initialize(keysize, random);
        }

        /** The spec is the platform's KeyGenParameterSpec (alias, purposes, digests): its key size picks the curve. */
        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            int keySize = -1;
            try {
                keySize = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
            } catch (ReflectiveOperationException | ClassCastException ignored) {
                // a spec without a key size gets the default curve
            }
            String curve = keySize == 384 ? "secp384r1" : keySize == 521 ? "secp521r1" : "secp256r1";
            ec.initialize(new ECGenParameterSpec(curve), random);
        }

        @Override
        public KeyPair generateKeyPair() {
            KeyPair pair = ec.generateKeyPair();
            return new KeyPair(pair.getPublic(), new KeptPrivateKey());
        }
    }

    /** A private key held by the key store: it never leaves it, so it has no format and no encoding. */
    static final class KeptPrivateKey implements PrivateKey {
        @Override
        public String getAlgorithm() {
            return "EC";
        }

        @Override
        public String getFormat() {
            return null;
        }

        @Override
        public byte[] getEncoded() {
            return null;
        }
    }
}
