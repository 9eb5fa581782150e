package app.codec

import app.mood.callbacks.MapSerializer
import app.mood.callbacks.StringSerializer
import app.playservices.AppUtils
import kotlinx.serialization.descriptors.SerialDescriptor
import codec.decoder.Decoder
import codec.decoder.Encoder
import codec.serializer.KSerializer

/**
 * Serializes a [MapHolder] as a map from string keys to elements written by [ElementSerializer].
 */
object ValueSerializer: KSerializer<MapHolder> {
    override val descriptor: SerialDescriptor = MapDescriptor.instance

    override fun serialize(encoder: Encoder, value: MapHolder) {
        // The encoder must be a JSON encoder, and this is checked before anything is written.
        AppUtils.requireJsonEncoder(encoder)
        val mapSerializer = MapSerializer(StringSerializer, ElementSerializer, 1)
        mapSerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): MapHolder {
        AppUtils.requireJsonDecoder(decoder)
        val mapSerializer = MapSerializer(StringSerializer, ElementSerializer, 1)
        // Keys are read with StringSerializer and values with ElementSerializer, and the decoded
        // map is handed to MapHolder.
        val map = mapSerializer.decode(decoder) as Map<*, *>
        return MapHolder(map)
    }
}
