package primitives

import com.google.crypto.tink.CryptoFormat
import com.google.crypto.tink.Key

/** A parsed Tink key. */
class KeyHandle(@JvmField val key: Key) {
    companion object {
        /** The output prefix of RAW keys: none. */
        @JvmField
        val EMPTY_PREFIX: ByteArray = CryptoFormat.RAW_PREFIX
    }
}
