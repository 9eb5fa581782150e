package scopes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope

/**
 * Computes a member scope on demand for a lazy scope adapter. Kind 7: the scope of the type
 * parameter [owner], the intersection of the scopes of its upper bounds.
 */
class MemberScopeProvider(private val owner: Any?, private val kind: Int) : () -> MemberScope {
    override fun invoke(): MemberScope = when (kind) {
        7 -> {
            val parameter = owner as TypeParameterDescriptor
            TypeIntersectionScope.create("Scope for type parameter " + parameter.name.asString(), parameter.upperBounds)
        }
        else -> throw IllegalStateException("unknown kind $kind")
    }
}
