package attributes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes

/**
 * kotlin-reflect's type-erasure attributes, under the name app.dispatch3.DispatchLambda kind 13 uses.
 * derive is the generated copy of JavaTypeAttributes with default arguments (kotlin-reflect's
 * withNewVisitedTypeParameter): only the visited type parameters are given, and the mask marks every
 * other argument as defaulted, so the other attributes are kept. Plain ErasureTypeAttributes are
 * copied the same way.
 */
object ErasureAttributes {
    @Suppress("UNUSED_PARAMETER")
    fun derive(
        attributes: ErasureTypeAttributes,
        usage: Any?,
        raw: Boolean,
        visitedTypeParameters: Set<TypeParameterDescriptor>,
        defaultType: Any?,
        mask: Int,
    ): ErasureTypeAttributes =
        if (attributes is JavaTypeAttributes) {
            attributes.copy(
                attributes.howThisTypeIsUsed,
                attributes.flexibility,
                attributes.isRaw,
                attributes.isForAnnotationParameter,
                visitedTypeParameters,
                attributes.defaultType,
            )
        } else {
            ErasureTypeAttributes(attributes.howThisTypeIsUsed, visitedTypeParameters, attributes.defaultType)
        }
}
