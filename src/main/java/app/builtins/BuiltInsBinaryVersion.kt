package app.builtins

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/** kotlin-reflect's version of the built-ins metadata format. */
typealias BuiltInsBinaryVersion = kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion

object BuiltInsProtoExtensions {
    /** Registers the protobuf extensions of the built-ins metadata in [registry]. */
    fun registerAll(registry: ExtensionRegistryLite) = BuiltInsProtoBuf.registerAllExtensions(registry)
}
