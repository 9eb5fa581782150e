package app.keymanager

import com.google.crypto.tink.proto.AesCtrKey
import com.google.crypto.tink.subtle.AesCtrJceCipher
import com.google.crypto.tink.subtle.IndCpaCipher
import java.security.GeneralSecurityException

/**
 * Key manager of AES-CTR keys (Tink's AesCtrKeyManager): its primitive is the AES-CTR cipher of
 * the key's bytes and IV size. [version] is the manager's key version.
 */
class CipherKeyManager(val version: Int) {
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(key: AesCtrKey, primitiveClass: Class<*>): IndCpaCipher =
        AesCtrJceCipher(key.keyValue.toByteArray(), key.params.ivSize)
}
