/*
 * Gives Java and Kotlin one static lookup; callers must handle null when the annotation class has
 * no matching parameter.
 */
package resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.name.Name

/** Finds an annotation class's parameter by name (kotlin-reflect's DescriptorResolverUtils). */
object ParameterLookup {
    @JvmStatic
    fun find(name: Name, annotationClass: ClassDescriptor): ValueParameterDescriptor? =
        DescriptorResolverUtils.getAnnotationParameterByName(name, annotationClass)
}
