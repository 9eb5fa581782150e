package app.dispatch3

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

/**
 * kotlin-reflect's private members that DispatchLambda kinds 8 and 13 stand for, reached through Java
 * reflection: the served jar keeps them private. A call that throws rethrows the library's own exception.
 */
internal object KotlinReflectPrivates {
    private fun declared(owner: Class<*>, name: String): Method =
        owner.declaredMethods.first { it.name == name }.apply { isAccessible = true }

    private val createClass by lazy { declared(ClassDeserializer::class.java, "createClass") }
    private val getDefaultType by lazy { declared(TypeParameterUpperBoundEraser::class.java, "getDefaultType") }
    private val substituteErasedUpperBounds by lazy {
        declared(TypeParameterUpperBoundEraser::class.java, "substituteErasedUpperBounds")
    }

    fun call(method: Method, target: Any?, vararg args: Any?): Any? =
        try {
            method.invoke(target, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }

    /** ClassDeserializer.createClass(key): the class that [key] (its private ClassKey) names, or null. */
    fun createClass(deserializer: ClassDeserializer, key: Any?): ClassDescriptor? =
        call(createClass, deserializer, key) as ClassDescriptor?

    /** TypeParameterUpperBoundEraser.getDefaultType(attributes): the erasure used when none can be computed. */
    fun defaultType(eraser: TypeParameterUpperBoundEraser, attributes: ErasureTypeAttributes): KotlinType =
        call(getDefaultType, eraser, attributes) as KotlinType

    /** TypeParameterUpperBoundEraser's substituteErasedUpperBounds: the erased upper bounds under [substitutor]. */
    @Suppress("UNCHECKED_CAST")
    fun substituteErasedUpperBounds(
        eraser: TypeParameterUpperBoundEraser,
        substitutor: TypeSubstitutor,
        upperBounds: List<KotlinType>,
        attributes: ErasureTypeAttributes,
    ): Set<KotlinType> = call(substituteErasedUpperBounds, eraser, substitutor, upperBounds, attributes) as Set<KotlinType>
}

/** The eraser's private getDefaultType, under the name DispatchLambda kind 13 uses. */
internal fun TypeParameterUpperBoundEraser.defaultErasure(attributes: ErasureTypeAttributes): KotlinType =
    KotlinReflectPrivates.defaultType(this, attributes)

/** The eraser's private substituteErasedUpperBounds, under the name DispatchLambda kind 13 uses. */
internal fun TypeParameterUpperBoundEraser.computeBounds(
    substitutor: TypeSubstitutor,
    upperBounds: List<KotlinType>,
    attributes: ErasureTypeAttributes,
): Set<KotlinType> = KotlinReflectPrivates.substituteErasedUpperBounds(this, substitutor, upperBounds, attributes)
