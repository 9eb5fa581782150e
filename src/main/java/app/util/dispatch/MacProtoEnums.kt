/*
 * Maps Tink proto enums onto the enums of Tink's AES-CMAC and HMAC key parameters: the output
 * prefix type becomes a variant, and the hash type becomes an HMAC hash. Each function throws
 * GeneralSecurityException for any value it does not map, such as an unset prefix or hash.
 */
package app.util.dispatch

import com.google.crypto.tink.mac.AesCmacParameters
import com.google.crypto.tink.mac.HmacParameters
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.OutputPrefixType
import java.security.GeneralSecurityException

// Proto enum -> Tink parameter enum conversions used by MultiDispatcher.parseKey.

@Throws(GeneralSecurityException::class)
internal fun cmacVariant(type: OutputPrefixType): AesCmacParameters.Variant = when (type) {
    OutputPrefixType.TINK -> AesCmacParameters.Variant.TINK
    OutputPrefixType.CRUNCHY -> AesCmacParameters.Variant.CRUNCHY
    OutputPrefixType.LEGACY -> AesCmacParameters.Variant.LEGACY
    // RAW keys carry no output prefix, so they map to NO_PREFIX, the one name here that differs
    // between the two enums.
    OutputPrefixType.RAW -> AesCmacParameters.Variant.NO_PREFIX
    else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.number)
}

@Throws(GeneralSecurityException::class)
internal fun hmacVariant(type: OutputPrefixType): HmacParameters.Variant = when (type) {
    OutputPrefixType.TINK -> HmacParameters.Variant.TINK
    OutputPrefixType.CRUNCHY -> HmacParameters.Variant.CRUNCHY
    OutputPrefixType.LEGACY -> HmacParameters.Variant.LEGACY
    OutputPrefixType.RAW -> HmacParameters.Variant.NO_PREFIX
    else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.number)
}

/**
 * Unlike MacKeyManager, which turns the same proto hash into a JCE algorithm name, this gives the
 * parameters' own hash enum.
 */
@Throws(GeneralSecurityException::class)
internal fun hmacHashType(hash: HashType): HmacParameters.HashType = when (hash) {
    HashType.SHA1 -> HmacParameters.HashType.SHA1
    HashType.SHA224 -> HmacParameters.HashType.SHA224
    HashType.SHA256 -> HmacParameters.HashType.SHA256
    HashType.SHA384 -> HmacParameters.HashType.SHA384
    HashType.SHA512 -> HmacParameters.HashType.SHA512
    else -> throw GeneralSecurityException("Unable to parse HashType: " + hash.number)
}
