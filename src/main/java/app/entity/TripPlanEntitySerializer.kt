/*
 * Encodes and decodes TripPlanEntity as a structure of eight fixed-index elements: two strings,
 * five longs and one int. The descriptor fixes the names and the indices 0 to 7. serialize,
 * deserialize and childSerializers must list the elements in that same order and with the same
 * types. Decoding records which indices arrived in a bitmask and rejects the input unless all
 * eight were read, so no field has a default.
 */
package app.entity

import com.seldevex.datasource.local.entities.TripPlanEntity
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.internal.throwMissingFieldException

// Serializer for [TripPlanEntity]; all eight elements are required.
@OptIn(InternalSerializationApi::class)
object TripPlanEntitySerializer : GeneratedSerializer<TripPlanEntity> {
    /**
     * Element order here defines the indices used below; reordering or inserting an element shifts
     * every index in serialize, deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.seldevex.datasource.local.entities.TripPlanEntity"
    ) {
        element<String>("uid")
        element<Long>("planId")
        element<String>("name")
        element<Long>("createTime")
        element<Long>("startTime")
        element<Long>("endTime")
        element<Int>("peoples")
        element<Long>("travelId")
    }

    /**
     * Writes every element unconditionally, in index order, between beginStructure and
     * endStructure.
     */
    override fun serialize(encoder: Encoder, value: TripPlanEntity) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.uid)
        output.encodeLongElement(descriptor, 1, value.planId)
        output.encodeStringElement(descriptor, 2, value.name)
        output.encodeLongElement(descriptor, 3, value.createTime)
        output.encodeLongElement(descriptor, 4, value.startTime)
        output.encodeLongElement(descriptor, 5, value.endTime)
        output.encodeIntElement(descriptor, 6, value.peoples)
        output.encodeLongElement(descriptor, 7, value.travelId)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TripPlanEntity {
        val input = decoder.beginStructure(descriptor)
        var uid: String? = null
        var planId = 0L
        var name: String? = null
        var createTime = 0L
        var startTime = 0L
        var endTime = 0L
        var peoples = 0
        var travelId = 0L
        // Bit i is set when element i is decoded, so all eight elements give a full mask of 255
        // (0xFF); for example, input holding only uid and name leaves seen = 1 or 4 = 5.
        var seen = 0
        // A format that promises every element in declaration order lets the decoder read indices
        // 0 to 7 straight through, without asking for each index.
        if (input.decodeSequentially()) {
            uid = input.decodeStringElement(descriptor, 0)
            planId = input.decodeLongElement(descriptor, 1)
            name = input.decodeStringElement(descriptor, 2)
            createTime = input.decodeLongElement(descriptor, 3)
            startTime = input.decodeLongElement(descriptor, 4)
            endTime = input.decodeLongElement(descriptor, 5)
            peoples = input.decodeIntElement(descriptor, 6)
            travelId = input.decodeLongElement(descriptor, 7)
            // Sequential mode has read all eight elements, so the mask is marked complete at once.
            seen = 255
        } else {
            var reading = true
            while (reading) {
                // Otherwise elements may arrive in any order: each index is decoded and its bit
                // set, a repeated index overwrites the earlier value, and DECODE_DONE ends the
                // loop.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        uid = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        planId = input.decodeLongElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        name = input.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        createTime = input.decodeLongElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        startTime = input.decodeLongElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        endTime = input.decodeLongElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        peoples = input.decodeIntElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        travelId = input.decodeLongElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        input.endStructure(descriptor)
        // Every element must have been read.
        if ((seen and 255) != 255) {
            // Passing the seen and expected masks lets the exception name the elements whose bits
            // are missing; for example, seen = 5 reports indices 1 and 3 to 7.
            throwMissingFieldException(seen, 255, descriptor)
        }
        // The mask check above guarantees that uid and name were assigned, so the non-null
        // assertions cannot fail here.
        return TripPlanEntity(uid!!, planId, name!!, createTime, startTime, endTime, peoples, travelId)
    }

    /**
     * Element serializers are listed in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Long.serializer(),
        String.serializer(),
        Long.serializer(),
        Long.serializer(),
        Long.serializer(),
        Int.serializer(),
        Long.serializer(),
    )
}
