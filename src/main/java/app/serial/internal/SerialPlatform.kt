@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serial.internal

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.internal.kclass

/** kotlinx.serialization's platform helpers: the class of a type, and whether a class is an interface. */
object SerialPlatform {
    fun classOf(type: KType): KClass<Any> = type.kclass()

    fun isInterface(rootClass: KClass<*>): Boolean = rootClass.isInterface()
}

/** The nullable form of [serializer] (kotlinx.serialization's NullableSerializer). */
@Suppress("UNCHECKED_CAST")
fun NullableTypeSerializer(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
