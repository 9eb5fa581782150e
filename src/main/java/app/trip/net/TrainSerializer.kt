package app.trip.net

import com.seldevex.datasource.remote.Train
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Element indices 0 to 5 must stay in the order of the Train properties, because write$Self and
 * the constructor call depend on that order.
 */
@OptIn(InternalSerializationApi::class)
object TrainSerializer : GeneratedSerializer<Train> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.seldevex.datasource.remote.Train",
        generatedSerializer = this,
        elementsCount = 6
    ).apply {
        // Every flag is false, so no element is marked optional.
        addElement("departStation", false)
        addElement("arrivalStation", false)
        addElement("trainNum", false)
        addElement("departTime", false)
        addElement("arrivalTime", false)
        addElement("runTime", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), String.serializer(), String.serializer(),
            String.serializer(), String.serializer(), String.serializer()
        )
    }

    /**
     * Encoding is handed to Train.write$Self between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: Train) {
        val output = encoder.beginStructure(descriptor)
        Train.`write$Self`(value, output, descriptor)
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

        // Sequential mode reads all six elements in order, so every bit is set: 63 is 0b111111.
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
            while (true) {
                // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the structure.
                val index = input.decodeElementIndex(descriptor)
                if (index == -1) break
                // Each element sets its own bit, e.g. departStation 1 and runTime 0x20. A repeated
                // element overwrites its value and leaves the mask unchanged. An index above 5
                // throws UnknownFieldException.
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
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Missing elements stay null and keep their bit at 0. For example, without trainNum, seen
        // is 0x3B rather than 0x3F.
        return Train(
            seen,
            departStation,
            arrivalStation,
            trainNum,
            departTime,
            arrivalTime,
            runTime,
            null
        )
    }
}
