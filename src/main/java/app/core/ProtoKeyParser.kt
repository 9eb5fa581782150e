package app.core

import com.google.crypto.tink.Key
import com.google.crypto.tink.internal.ProtoKeySerialization
import java.security.GeneralSecurityException

/**
 * Turns a serialized Tink key (type URL, proto bytes, output prefix, id requirement) into a key
 * object; the parsing function that MultiDispatcher's MAC kinds implement.
 */
fun interface ProtoKeyParser {
    @Throws(GeneralSecurityException::class)
    fun parseKey(proto: ProtoKeySerialization): Key
}
