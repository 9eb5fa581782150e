package app.entity

import com.google.crypto.tink.subtle.AesCtrHmacStreaming

/**
 * Tink's AES-CTR-HMAC streaming AEAD of a key: HKDF with [derivationHash] derives [derivedKeySize]
 * byte keys from [keyBytes], [macHash] with [tagSize] byte tags authenticates segments of
 * [segmentSize] bytes; the ciphertext starts at offset 0.
 */
fun CtrStreamingCipher(
    keyBytes: ByteArray,
    derivationHash: String,
    derivedKeySize: Int,
    macHash: String,
    tagSize: Int,
    segmentSize: Int,
): AesCtrHmacStreaming = AesCtrHmacStreaming(keyBytes, derivationHash, derivedKeySize, macHash, tagSize, segmentSize, 0)
