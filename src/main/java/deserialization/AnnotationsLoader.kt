package deserialization

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

// Written from its caller (app.devicepicker.MultiCaseLambda): loads the annotations of one enum entry
// of a deserialized class from the class's metadata (kind 1: enum entry annotations).
class AnnotationsLoader(
    private val descriptor: DeserializedClassDescriptor,
    private val proto: ProtoBuf.EnumEntry,
    private val kind: Int,
) : () -> List<AnnotationDescriptor> {
    override fun invoke(): List<AnnotationDescriptor> =
        descriptor.c.components.annotationAndConstantLoader
            .loadEnumEntryAnnotations(descriptor.`getThisAsProtoContainer$deserialization`()!!, proto)
            .toList()
}
