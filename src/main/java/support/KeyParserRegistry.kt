/*
 * Wraps keys parsed by Tink's global serialization registry into KeyHandle; callers use the single
 * INSTANCE, as the constructor is private.
 */
package support

import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.internal.MutableSerializationRegistry
import com.google.crypto.tink.internal.ProtoKeySerialization
import primitives.KeyHandle

/** Parses serialized Tink keys through Tink's global serialization registry. */
class KeyParserRegistry private constructor() {
    /**
     * When no parser matches the serialization, the registry's legacy fallback gives a legacy key
     * instead of failing.
     */
    fun parseKey(serialization: ProtoKeySerialization): KeyHandle =
        KeyHandle(
            MutableSerializationRegistry.globalInstance()
                .parseKeyWithLegacyFallback(serialization, InsecureSecretKeyAccess.get())
        )

    companion object {
        @JvmField
        val INSTANCE = KeyParserRegistry()
    }
}
