package app.serial.modules

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

/** kotlinx.serialization's serializers module. */
typealias SerialModule = SerializersModule

object ModuleLookups {
    /** The contextual serializer that [module] registers for [rootClass], or null. */
    fun contextual(module: SerializersModule, rootClass: KClass<*>): KSerializer<*>? = module.getContextual(rootClass)
}
