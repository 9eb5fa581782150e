package app.types.attributes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

/** kotlin-reflect's attributes of a Java type being converted. */
typealias JavaTypeAttributesRef = JavaTypeAttributes

/**
 * kotlin-reflect's JavaTypeAttributes with the default flexibility and default type ([defaultsMask] is the
 * compiled default-argument mask of the call, 34: flexibility and default type left at their defaults).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun JavaTypeAttributesRef(
    usage: TypeUsage,
    isRaw: Boolean,
    isForAnnotationParameter: Boolean,
    visited: Set<Any?>?,
    defaultsMask: Int
): JavaTypeAttributes = JavaTypeAttributes(
    usage,
    JavaTypeFlexibility.INFLEXIBLE,
    isRaw,
    isForAnnotationParameter,
    visited as Set<TypeParameterDescriptor>?,
    null
)
