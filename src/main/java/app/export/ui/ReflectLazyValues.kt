package app.export.ui

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor

/**
 * The values of kotlin-reflect's lazy fields that ProviderLambda computes. They read members that
 * the library keeps private, protected or package-private, so they are reached by reflection.
 */
internal object ReflectLazyValues {
    /** AbstractTypeConstructor's supertypes value: Supertypes(computeSupertypes()). */
    fun supertypes(constructor: AbstractTypeConstructor): Any {
        val compute = AbstractTypeConstructor::class.java.getDeclaredMethod("computeSupertypes")
        compute.isAccessible = true
        val supertypesClass = Class.forName(AbstractTypeConstructor::class.java.name + "\$Supertypes")
        val create = supertypesClass.getDeclaredConstructor(Collection::class.java)
        create.isAccessible = true
        return create.newInstance(compute.invoke(constructor))
    }

    /** The type parameter that a star projection stands for. */
    fun typeParameter(projection: StarProjectionImpl): TypeParameterDescriptor {
        val field = StarProjectionImpl::class.java.getDeclaredField("typeParameter")
        field.isAccessible = true
        return field.get(projection) as TypeParameterDescriptor
    }

    /** The computation of a captured type constructor's supertypes; null when none was given. */
    fun supertypesComputation(constructor: NewCapturedTypeConstructor): Function0<*>? {
        val field = NewCapturedTypeConstructor::class.java.getDeclaredField("supertypesComputation")
        field.isAccessible = true
        return field.get(constructor) as Function0<*>?
    }
}
