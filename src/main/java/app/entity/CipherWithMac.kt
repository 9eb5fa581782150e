package app.entity

import com.google.crypto.tink.Aead
import com.google.crypto.tink.Mac
import com.google.crypto.tink.subtle.EncryptThenAuthenticate
import com.google.crypto.tink.subtle.IndCpaCipher

/**
 * Tink's encrypt-then-authenticate AEAD: [cipher] encrypts, [mac] authenticates with tags of
 * [tagSize] bytes (the AES-CTR-HMAC AEAD key's primitive).
 */
fun CipherWithMac(cipher: IndCpaCipher, mac: Mac, tagSize: Int): Aead = EncryptThenAuthenticate(cipher, mac, tagSize)
