package app.protobuf

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException

// kotlin-reflect's protobuf runtime under the names the built-ins reader of app.util2.AppUtils uses.
typealias ProtoMessage = MessageLite
typealias ProtoParseException = InvalidProtocolBufferException

/** An empty extension registry. */
fun ProtoExtensionRegistry(): ExtensionRegistryLite = ExtensionRegistryLite.newInstance()

/** A protobuf reader over [stream]. */
fun ProtoInputStream(stream: InputStream): CodedInputStream = CodedInputStream.newInstance(stream)

object ProtoChecks {
    /** Throws when [message] lacks a required field, with the message attached. */
    fun checkMessageInitialized(message: MessageLite) {
        if (!message.isInitialized) {
            throw UninitializedMessageException(message).asInvalidProtocolBufferException().setUnfinishedMessage(message)
        }
    }
}
