@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serial.lookup

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/** kotlinx.serialization's lookup of serializers for generic types. */
object SerializerLookup {
    /** Serializers for [typeArguments], or null when one has none and [failOnMissing] is false. */
    fun serializersForParameters(
        module: SerializersModule,
        typeArguments: List<KType>,
        failOnMissing: Boolean
    ): List<KSerializer<Any?>>? = module.serializersForParameters(typeArguments, failOnMissing)

    /** The serializer of [rootClass] built from its type arguments' serializers, or null. */
    fun parametrizedSerializerOrNull(
        rootClass: KClass<Any>,
        serializers: List<KSerializer<Any?>>,
        elementClassifierIfArray: () -> KClassifier?
    ): KSerializer<out Any>? = rootClass.parametrizedSerializerOrNull(serializers, elementClassifierIfArray)
}
