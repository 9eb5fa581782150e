/*
 * A kotlinx.serialization serializer for Train that implements GeneratedSerializer. All six fields
 * are required strings, written in a fixed index order. They are read back either sequentially or
 * by index, with a bit mask that reports any field that never arrived.
 */
package app.trip.net

import com.seldevex.datasource.remote.Train
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TrainSerializer : GeneratedSerializer<Train> {

    /**
     * Element positions here are the indices used by serialize and deserialize, from 0 for
     * departStation to 5 for runTime. Reordering one side without the other would swap fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.seldevex.datasource.remote.Train"
    ) {
        element<String>("departStation")
        element<String>("arrivalStation")
        element<String>("trainNum")
        element<String>("departTime")
        element<String>("arrivalTime")
        element<String>("runTime")
    }

    /**
     * One String serializer for each descriptor element, in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), String.serializer(), String.serializer(),
            String.serializer(), String.serializer(), String.serializer()
        )
    }

    /**
     * Writes the six strings by index inside one structure, which endStructure then closes.
     */
    override fun serialize(encoder: Encoder, value: Train) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.departStation)
        output.encodeStringElement(descriptor, 1, value.arrivalStation)
        output.encodeStringElement(descriptor, 2, value.trainNum)
        output.encodeStringElement(descriptor, 3, value.departTime)
        output.encodeStringElement(descriptor, 4, value.arrivalTime)
        output.encodeStringElement(descriptor, 5, value.runTime)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Train {
        val input = decoder.beginStructure(descriptor)
        var departStation: String? = null
        var arrivalStation: String? = null
        var trainNum: String? = null
        var departTime: String? = null
        var arrivalTime: String? = null
        var runTime: String? = null
        // Bit mask of the elements that were decoded
        var seen: Int

        // Formats that deliver fields in declaration order let each element be read by its index
        // without a lookup, so all six bits are set at once (63 = 0b111111).
        if (input.decodeSequentially()) {
            departStation = input.decodeStringElement(descriptor, 0)
            arrivalStation = input.decodeStringElement(descriptor, 1)
            trainNum = input.decodeStringElement(descriptor, 2)
            departTime = input.decodeStringElement(descriptor, 3)
            arrivalTime = input.decodeStringElement(descriptor, 4)
            runTime = input.decodeStringElement(descriptor, 5)
            seen = 63
        } else {
            seen = 0
            // Otherwise fields may come in any order or be absent. Each read sets its own bit,
            // from 1 for index 0 up to 0x20 for index 5.
            while (true) {
                val index = input.decodeElementIndex(descriptor)
                // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the structure.
                if (index == -1) break
                // A repeated index overwrites the earlier value, and OR-ing its bit again changes
                // nothing.
                when (index) {
                    0 -> {
                        departStation = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        arrivalStation = input.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        trainNum = input.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        departTime = input.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        arrivalTime = input.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        runTime = input.decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // endStructure runs before the field check, so a missing-field error is raised only after
        // the whole structure has been consumed.
        input.endStructure(descriptor)
        // A missing element keeps its bit at 0 and throws below. For example, without trainNum, seen
        // is 0x3B rather than 0x3F.
        if ((seen and 63) != 63) throwMissingFieldException(seen, 63, descriptor)
        // The !! casts cannot fail here: each variable whose bit is set was given a non-null
        // String, and the mask check has already thrown otherwise. The arguments follow the
        // descriptor order by position.
        return Train(
            departStation!!,
            arrivalStation!!,
            trainNum!!,
            departTime!!,
            arrivalTime!!,
            runTime!!
        )
    }
}
