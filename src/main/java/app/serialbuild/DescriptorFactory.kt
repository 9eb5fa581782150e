/*
 * Builds kotlinx.serialization descriptors through its internal buildSerialDescriptor, which the
 * file opts into, and hands the caller's untyped builder the ClassSerialDescriptorBuilder to add
 * elements to.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serialbuild

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * The builder's return value is discarded; only its calls on the receiver shape the descriptor.
 */
object DescriptorFactory {
    /** A descriptor named [serialName] of [kind], its elements added by [builder] (kotlinx.serialization's buildSerialDescriptor). */
    fun buildDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (Any?) -> Any?
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this as ClassSerialDescriptorBuilder) }
}
