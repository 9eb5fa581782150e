package types

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/**
 * kotlin-reflect's substitution by a map of type constructors (TypeConstructorSubstitution.createByConstructorsMap),
 * under the name app.dispatch3.DispatchLambda kind 13 uses.
 */
fun MappedSubstitution(map: Map<TypeConstructor, TypeProjection>, approximateCapturedTypes: Boolean): TypeConstructorSubstitution =
    (TypeConstructorSubstitution.Companion as TypeConstructorSubstitution.Companion).createByConstructorsMap(map, approximateCapturedTypes)
