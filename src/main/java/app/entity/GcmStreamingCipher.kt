package app.entity

import com.google.crypto.tink.subtle.AesGcmHkdfStreaming

/**
 * Tink's AES-GCM-HKDF streaming AEAD of a key: HKDF with [derivationHash] derives [derivedKeySize]
 * byte keys from [keyBytes] for segments of [segmentSize] bytes; the ciphertext starts at offset 0.
 */
fun GcmStreamingCipher(
    derivationHash: String,
    keyBytes: ByteArray,
    derivedKeySize: Int,
    segmentSize: Int,
): AesGcmHkdfStreaming = AesGcmHkdfStreaming(keyBytes, derivationHash, derivedKeySize, segmentSize, 0)
