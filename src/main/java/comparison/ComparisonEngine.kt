/*
 * Wraps kotlin-reflect's DescriptorEquivalenceForOverrides for type parameters. isEquivalent
 * passes its arguments on, and equivalentCallables decides which owning callables match, for
 * example a ComparisonCallback for one compared pair.
 */
package comparison

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorEquivalenceForOverrides

/** Whether two type parameters are equivalent for overriding (kotlin-reflect's DescriptorEquivalenceForOverrides). */
class ComparisonEngine private constructor() {
    fun isEquivalent(
        first: TypeParameterDescriptor,
        second: TypeParameterDescriptor,
        allowCopiesFromTheSameDeclaration: Boolean,
        equivalentCallables: (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean,
    ): Boolean = DescriptorEquivalenceForOverrides.INSTANCE.areTypeParametersEquivalent(
        first, second, allowCopiesFromTheSameDeclaration, equivalentCallables,
    )

    companion object {
        @JvmField
        val INSTANCE = ComparisonEngine()
    }
}
