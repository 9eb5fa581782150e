/*
 * Adapts a MapHolder to JSON by delegating both directions to the standard map serializer, with
 * String keys and values handled by ElementSerializer. Before delegating, each direction calls
 * AppUtils to require a JSON encoder or decoder.
 */
package app.codec

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import app.playservices.AppUtils
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer

/**
 * Serializes a [MapHolder] as a map from string keys to elements written by [ElementSerializer].
 */
object ValueSerializer: KSerializer<MapHolder> {
    override val descriptor: SerialDescriptor = MapDescriptor.instance

    override fun serialize(encoder: Encoder, value: MapHolder) {
        AppUtils.requireJsonEncoder(encoder)
        val mapSerializer = MapSerializer(String.serializer(), ElementSerializer)
        mapSerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): MapHolder {
        AppUtils.requireJsonDecoder(decoder)
        val mapSerializer = MapSerializer(String.serializer(), ElementSerializer)
        val map = mapSerializer.deserialize(decoder)
        // The decoded map is wrapped, so callers receive a MapHolder rather than a plain map.
        return MapHolder(map)
    }
}
