package app.descriptors

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

object DescriptorBuilder {
    /** Adds the element [name] with [descriptor] to the class descriptor that [builder] builds. */
    fun element(builder: ClassSerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) =
        builder.element(name, descriptor)
}

/** kotlinx.serialization's serial descriptor. */
typealias Descriptor = SerialDescriptor

/** The kind of descriptor of a singleton object (kotlinx.serialization's StructureKind.OBJECT). */
object ObjectKind {
    @JvmField
    val INSTANCE: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.StructureKind.OBJECT
}
