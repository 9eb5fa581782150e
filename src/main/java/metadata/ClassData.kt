/*
 * Holds a class's protobuf metadata together with its name resolver, metadata binary version and
 * source element as one value.
 */
package metadata

public data class ClassData(
	val nameResolver: kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver,
	val classProto: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class,
	val metadataVersion: kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion,
	val sourceElement: kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
)
