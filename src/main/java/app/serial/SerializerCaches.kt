@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serial

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.findCachedSerializer
import kotlinx.serialization.findParametrizedCachedSerializer

/** A serializer of any type, as the serializer lookup of app.util2.AppUtils hands it around. */
typealias TypeSerializer = KSerializer<*>

/** kotlinx.serialization's polymorphic serializer, for interfaces with no serializer of their own. */
typealias PolymorphicTypeSerializer<T> = kotlinx.serialization.PolymorphicSerializer<T>

/** kotlinx.serialization's serializer caches, per nullability, for plain and parametrized classes. */
object SerializerCaches {
    class ClassCache(private val nullable: Boolean) {
        fun get(rootClass: KClass<Any>): KSerializer<Any?>? = findCachedSerializer(rootClass, nullable)
    }

    class ParametrizedCache(private val nullable: Boolean) {
        fun get(rootClass: KClass<Any>, types: List<KType>): Result<KSerializer<Any?>?> =
            findParametrizedCachedSerializer(rootClass, types, nullable)
    }

    val nonNullCache = ClassCache(false)
    val nullableCache = ClassCache(true)
    val parametrizedNonNullCache = ParametrizedCache(false)
    val parametrizedNullableCache = ParametrizedCache(true)
}
