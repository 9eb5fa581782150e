package checker

import kotlin.reflect.jvm.internal.impl.types.SimpleType

/** kotlin-reflect's intersection of simple types (types.checker.TypeIntersector), as one shared instance. */
class TypeIntersector private constructor() {
    fun intersect(types: List<SimpleType>): SimpleType =
        kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector.INSTANCE.`intersectTypes$descriptors`(types)

    companion object {
        @JvmField
        val INSTANCE = TypeIntersector()
    }
}
