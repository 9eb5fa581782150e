package app.types.descriptors

/** kotlin-reflect's type parameter descriptor. */
typealias TypeParameterRef = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
