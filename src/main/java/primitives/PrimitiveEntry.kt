package primitives

import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType

/**
 * One primitive of a primitive set (Tink's PrimitiveSet.Entry): the primitive and its full form,
 * the output prefix of its key, and the key's status, prefix type, id, type URL and parsed form.
 */
class PrimitiveEntry(
    @JvmField val primitive: Any?,
    @JvmField val fullPrimitive: Any?,
    @JvmField val outputPrefix: ByteArray?,
    @JvmField val status: KeyStatusType,
    @JvmField val outputPrefixType: OutputPrefixType,
    @JvmField val keyId: Int,
    @JvmField val keyType: String,
    @JvmField val key: KeyHandle,
)
