package app.codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

/** The JSON object that [ValueSerializer] writes and reads: kotlinx.serialization's JsonObject. */
typealias MapHolder = kotlinx.serialization.json.JsonObject

/** The serializer of the object's values: kotlinx.serialization's JsonElement serializer. */
@JvmField
val ElementSerializer: KSerializer<JsonElement> = JsonElement.serializer()

/** The descriptor of [ValueSerializer]: a map from string keys to JSON elements. */
object MapDescriptor {
    @JvmField
    val instance: SerialDescriptor = MapSerializer(String.serializer(), ElementSerializer).descriptor
}
