/*
 * A single method that turns a byte array and a length into bytes; it may throw
 * GeneralSecurityException.
 */
package crypto;

import java.security.GeneralSecurityException;

public interface ByteTransformer {

    byte[] transform(byte[] data, int bytesLength) throws GeneralSecurityException;
}
