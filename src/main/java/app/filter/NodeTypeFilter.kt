package app.filter

import app.nodes.ItemNode
import app.nodes.ReloadDayContinuation
import app.types.ConcreteKotlinType

/**
 * Kind 0 (NESTED_CHILD_FILTER) accepts only an ItemNode whose child is a ReloadDayContinuation.
 * Any other kind accepts either type directly.
 */
class NodeTypeFilter private constructor(private val kind: Int) : (ConcreteKotlinType) -> Boolean {
    companion object {
        val NESTED_CHILD_FILTER = NodeTypeFilter(0)
        val ANY_CHILD_FILTER = NodeTypeFilter(1)
    }

    override fun invoke(kotlinType: ConcreteKotlinType): Boolean = when (kind) {
        0 -> {
            val declarationDescriptor = kotlinType.constructor.declarationDescriptor
            declarationDescriptor is ItemNode && declarationDescriptor.getNodeChild() is ReloadDayContinuation
        }

        else -> {
            val declarationDescriptor = kotlinType.constructor.declarationDescriptor
            declarationDescriptor is ItemNode || declarationDescriptor is ReloadDayContinuation
        }
    }
}
