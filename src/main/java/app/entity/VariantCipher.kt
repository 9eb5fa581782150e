package app.entity

import com.google.crypto.tink.Aead
import com.google.crypto.tink.aead.subtle.AesGcmSiv
import com.google.crypto.tink.subtle.ChaCha20Poly1305
import com.google.crypto.tink.subtle.XChaCha20Poly1305

/**
 * One of Tink's AEADs built from raw [keyBytes] alone, picked by [variant] (the shrunk build merged
 * the three into one class): 0 ChaCha20-Poly1305, 1 XChaCha20-Poly1305, 2 AES-GCM-SIV.
 */
fun VariantCipher(keyBytes: ByteArray, variant: Int): Aead = when (variant) {
    0 -> ChaCha20Poly1305(keyBytes)
    1 -> XChaCha20Poly1305(keyBytes)
    else -> AesGcmSiv(keyBytes)
}
