package projection

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.ErasureProjectionComputer
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/**
 * The projection of an erased type parameter, as kotlin-reflect's TypeParameterUpperBoundEraser computes it:
 * its own projectionComputer (a private field in the served jar, read through Java reflection) computes it.
 */
object ErasedProjections {
    private val projectionComputer by lazy {
        TypeParameterUpperBoundEraser::class.java.getDeclaredField("projectionComputer").apply { isAccessible = true }
    }

    fun compute(
        parameter: TypeParameterDescriptor,
        attributes: ErasureTypeAttributes,
        eraser: TypeParameterUpperBoundEraser,
        erasedUpperBound: KotlinType,
    ): TypeProjection =
        (projectionComputer.get(eraser) as ErasureProjectionComputer).computeProjection(parameter, attributes, eraser, erasedUpperBound)
}
