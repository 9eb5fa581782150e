/*
 * Groups the accessors by key proto, so nested values are reached by chaining them, for example
 * hmacKey.params().tagSize() or aeadKey.macKey().params().hash(). Some names differ from the
 * getter they read, so the mapping matters when a caller expects a particular field. None of these
 * functions checks or converts a value.
 */
package app.keyproto

import com.google.crypto.tink.proto.AesCmacKey
import com.google.crypto.tink.proto.AesCmacParams
import com.google.crypto.tink.proto.AesCmacPrfKey
import com.google.crypto.tink.proto.AesCtrHmacAeadKey
import com.google.crypto.tink.proto.AesCtrHmacStreamingKey
import com.google.crypto.tink.proto.AesCtrHmacStreamingParams
import com.google.crypto.tink.proto.AesCtrKey
import com.google.crypto.tink.proto.AesCtrParams
import com.google.crypto.tink.proto.AesEaxKey
import com.google.crypto.tink.proto.AesEaxParams
import com.google.crypto.tink.proto.AesGcmHkdfStreamingKey
import com.google.crypto.tink.proto.AesGcmHkdfStreamingParams
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.HmacKey
import com.google.crypto.tink.proto.HmacParams
import com.google.crypto.tink.proto.KeyTemplate
import com.google.crypto.tink.proto.KmsAeadKey
import com.google.crypto.tink.proto.KmsAeadKeyFormat
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat
import com.google.crypto.tink.shaded.protobuf.ByteString

// The fields of Tink's key protos under the accessor names app.core.KeyManagerBase reads them by;
// each returns the proto's own getter.

fun AesCmacKey.keyValue(): ByteString = getKeyValue()
/**
 * The tag size is on the params message, not on the key, so it is read as key.params().tagSize().
 */
fun AesCmacKey.params(): AesCmacParams = getParams()
fun AesCmacParams.tagSize(): Int = getTagSize()

fun AesCmacPrfKey.keyValue(): ByteString = getKeyValue()

fun HmacKey.keyValue(): ByteString = getKeyValue()
fun HmacKey.params(): HmacParams = getParams()
fun HmacParams.tagSize(): Int = getTagSize()
/**
 * hashType and hash both read getHash, so either name gives the same HashType.
 */
fun HmacParams.hashType(): HashType = getHash()
fun HmacParams.hash(): HashType = getHash()

fun AesCtrHmacStreamingKey.keyValue(): ByteString = getKeyValue()
fun AesCtrHmacStreamingKey.params(): AesCtrHmacStreamingParams = getParams()
/**
 * This is the HKDF hash used to derive segment keys. The MAC's own hash is read through
 * macParams().hash().
 */
fun AesCtrHmacStreamingParams.derivationHash(): HashType = getHkdfHashType()
fun AesCtrHmacStreamingParams.derivedKeySize(): Int = getDerivedKeySize()
fun AesCtrHmacStreamingParams.macParams(): HmacParams = getHmacParams()
/**
 * segmentSize reads the ciphertext segment size field, under a shorter name.
 */
fun AesCtrHmacStreamingParams.segmentSize(): Int = getCiphertextSegmentSize()

fun AesGcmHkdfStreamingKey.keyValue(): ByteString = getKeyValue()
fun AesGcmHkdfStreamingKey.params(): AesGcmHkdfStreamingParams = getParams()
fun AesGcmHkdfStreamingParams.derivationHash(): HashType = getHkdfHashType()
fun AesGcmHkdfStreamingParams.derivedKeySize(): Int = getDerivedKeySize()
fun AesGcmHkdfStreamingParams.segmentSize(): Int = getCiphertextSegmentSize()

/**
 * This AEAD key holds two sub-keys. The AES bytes are reached as cipherKey().keyValue(), and the
 * HMAC bytes as macKey().keyValue().
 */
fun AesCtrHmacAeadKey.cipherKey(): AesCtrKey = getAesCtrKey()
fun AesCtrHmacAeadKey.macKey(): HmacKey = getHmacKey()

fun AesEaxKey.keyValue(): ByteString = getKeyValue()
fun AesEaxKey.params(): AesEaxParams = getParams()
fun AesEaxParams.ivSize(): Int = getIvSize()

fun AesCtrKey.keyValue(): ByteString = getKeyValue()
fun AesCtrKey.params(): AesCtrParams = getParams()
fun AesCtrParams.ivSize(): Int = getIvSize()

fun KmsAeadKey.params(): KmsAeadKeyFormat = getParams()
fun KmsAeadKeyFormat.keyUri(): String = getKeyUri()

fun KmsEnvelopeAeadKey.params(): KmsEnvelopeAeadKeyFormat = getParams()
/**
 * keyUri here reads the KEK URI, so both KMS formats expose their key URI under the same name.
 */
fun KmsEnvelopeAeadKeyFormat.keyUri(): String = getKekUri()
fun KmsEnvelopeAeadKeyFormat.dekTemplate(): KeyTemplate = getDekTemplate()

/**
 * These four key types are named in full because they are not imported; each still returns its raw
 * key bytes.
 */
fun com.google.crypto.tink.proto.AesGcmKey.keyValue(): ByteString = getKeyValue()
fun com.google.crypto.tink.proto.ChaCha20Poly1305Key.keyValue(): ByteString = getKeyValue()
fun com.google.crypto.tink.proto.XChaCha20Poly1305Key.keyValue(): ByteString = getKeyValue()
fun com.google.crypto.tink.proto.AesGcmSivKey.keyValue(): ByteString = getKeyValue()
