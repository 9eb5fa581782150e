/*
 * Serializer for N built with kotlinx.serialization, mapping three string elements c, k and n to
 * indices 0, 1 and 2. Only k is optional and nullable. serialize writes c and n every time, and
 * writes k only when it is non-null or the format asks for defaults. deserialize reads the
 * elements either in declaration order or by reported index, and records each one in a bitmask. It
 * then rejects input that lacks c or n before building N.
 */
package app.entity

import com.seldevex.datasource.local.entities.N
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NEntitySerializer : GeneratedSerializer<N> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.seldevex.datasource.local.entities.N") {
            element<String>("c")
            element<String?>("k", isOptional = true)
            element<String>("n")
        }


    override fun serialize(encoder: Encoder, value: N) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.c)
        // A null k produces no key unless shouldEncodeElementDefault asks for default values to be
        // written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.k != null) compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.k)
        compositeOutput.encodeStringElement(descriptor, 2, value.n)
        compositeOutput.endStructure(descriptor)
    }




    override fun deserialize(decoder: Decoder): N {
        var seen1 = 0
        var component1: String? = null
        var component2: String? = null
        var component3: String? = null
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Formats that guarantee declaration order read all three elements in one pass, so every
        // bit is marked as seen: 7 = 1 | 2 | 4.
        if (compositeDecoder.decodeSequentially()) {
            component1 = compositeDecoder.decodeStringElement(descriptor, 0)
            component2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            component3 = compositeDecoder.decodeStringElement(descriptor, 2)
            seen1 = 7
        } else {
            var decodeNow = true
            while (decodeNow) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> decodeNow = false
                    0 -> {
                        component1 = compositeDecoder.decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        // The current k is passed as the previous value, so a repeated k key is
                        // decoded against what was already read.
                        component2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), component2)
                        seen1 = seen1 or 2
                    }
                    2 -> {
                        component3 = compositeDecoder.decodeStringElement(descriptor, 2)
                        seen1 = seen1 or 4
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Mask 5 covers bit 1 (c) and bit 4 (n). For example, input with only c and k gives seen1
        // = 3, and 3 and 5 = 1, so the missing n is reported.
        if ((seen1 and 5) != 5) throwMissingFieldException(seen1, 5, descriptor)
        // The non-null assertions cannot fail here, because the mask check above guarantees that c
        // and n were both decoded.
        return N(component1!!, component2, component3!!)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        // The order matches descriptor indices 0, 1 and 2, with the nullable serializer used for
        // k.
        return arrayOf<KSerializer<*>>(serializer, serializer.nullable, serializer)
    }
}
