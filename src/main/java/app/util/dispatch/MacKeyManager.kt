/*
 * Builds a Tink Mac from an HmacKey proto: the key bytes become a JCE key, the proto's hash type
 * picks the HMAC algorithm name, and PrfMac cuts that HMAC's output to the key's tag size.
 */
package app.util.dispatch

import com.google.crypto.tink.Mac
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.HmacKey
import com.google.crypto.tink.subtle.PrfHmacJce
import com.google.crypto.tink.subtle.PrfMac
import java.security.GeneralSecurityException
import javax.crypto.spec.SecretKeySpec

/** Key manager of HMAC keys (Tink's HmacKeyManager): its primitive is the HMAC of the key's hash and tag size. */
class MacKeyManager {
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(key: HmacKey, primitiveClass: Class<*>): Mac {
        val keySpec = SecretKeySpec(key.keyValue.toByteArray(), "HMAC")
        // Any hash other than these five SHA types fails before a MAC is built.
        val algorithm = when (key.params.hash) {
            HashType.SHA1 -> "HMACSHA1"
            HashType.SHA224 -> "HMACSHA224"
            HashType.SHA256 -> "HMACSHA256"
            HashType.SHA384 -> "HMACSHA384"
            HashType.SHA512 -> "HMACSHA512"
            else -> throw GeneralSecurityException("unknown hash")
        }
        // A tagSize of 32 on SHA512 keeps the first 32 bytes.
        return PrfMac(PrfHmacJce(algorithm, keySpec), key.params.tagSize)
    }
}
