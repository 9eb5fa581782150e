package app.eventbus

import com.google.crypto.tink.proto.HashType
import java.security.NoSuchAlgorithmException

/** Helpers of the streaming key managers: Tink's StreamingAeadUtil, which Tink 1.15 no longer serves. */
object StreamingAeadUtil {
    /** The HMAC algorithm name of [hash], as Tink's streaming AEADs take it for key derivation and MACs. */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun hashName(hash: HashType): String = when (hash) {
        HashType.SHA1 -> "HmacSha1"
        HashType.SHA256 -> "HmacSha256"
        HashType.SHA512 -> "HmacSha512"
        else -> throw NoSuchAlgorithmException("hash unsupported for HMAC: $hash")
    }
}
