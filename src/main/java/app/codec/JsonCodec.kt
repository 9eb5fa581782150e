package app.codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** The app's JSON encoding (kotlinx.serialization's default [Json]), as the data layer calls it. */
object JsonCodec {
    @JvmField
    val Default: Json = Json.Default

    @JvmStatic
    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String = Default.encodeToString(serializer, value)

    @JvmStatic
    fun <T> decode(string: String, deserializer: DeserializationStrategy<T>): T = Default.decodeFromString(deserializer, string)
}
