package app.entity

import com.google.crypto.tink.Aead
import com.google.crypto.tink.subtle.AesGcmJce

/** Tink's AES-GCM AEAD over the raw [keyBytes] (the AES-GCM key's primitive). */
fun KeyBytesCipher(keyBytes: ByteArray): Aead = AesGcmJce(keyBytes)
