/*
 * Predicate over UnwrappedType that checks the declaration descriptor of the type's constructor.
 * The private constructor means only the two companion instances exist, and each one's kind picks
 * its rule.
 */
package app.filter

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

class NodeTypeFilter private constructor(private val kind: Int) : (UnwrappedType) -> Boolean {
    companion object {
        val NESTED_CHILD_FILTER = NodeTypeFilter(0)
        val ANY_CHILD_FILTER = NodeTypeFilter(1)
    }

    override fun invoke(kotlinType: UnwrappedType): Boolean = when (kind) {
        // True only for a type parameter whose containing declaration is a type alias.
        0 -> {
            val declarationDescriptor = kotlinType.constructor.declarationDescriptor
            declarationDescriptor is TypeParameterDescriptor && declarationDescriptor.containingDeclaration is TypeAliasDescriptor
        }

        else -> {
            // True for any type parameter or any type alias, whatever declares it.
            val declarationDescriptor = kotlinType.constructor.declarationDescriptor
            declarationDescriptor is TypeParameterDescriptor || declarationDescriptor is TypeAliasDescriptor
        }
    }
}
