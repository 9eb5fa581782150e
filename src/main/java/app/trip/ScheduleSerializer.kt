/*
 * Converts Schedule values to and from kotlinx.serialization formats by hand, as a structure of 17
 * optional elements. The descriptor fixes each element's name, type and index (0–16). serialize,
 * childSerializers and deserialize all depend on that same index order, so adding, removing or
 * reordering a field means changing all four together. serialize leaves out any element equal to
 * its default unless the format asks for defaults. deserialize gives every element missing from
 * the input that same default, so an omitted value decodes as it was.
 */
package app.trip

import com.seldevex.datasource.vo.Schedule
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The opt-ins are required because GeneratedSerializer is an internal kotlinx.serialization API.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ScheduleSerializer : GeneratedSerializer<Schedule> {
    /**
     * Every element is marked optional, in line with deserialize, which supplies a default for any
     * element the input lacks.
     */
    override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.seldevex.datasource.vo.Schedule") {
            // The element names are the keys a format such as Json writes and reads, and
            // declaration order gives each one its index.
            element<String>("id", isOptional = true)
            element<String>("scheduleId", isOptional = true)
            element<String>("title", isOptional = true)
            element<String>("address", isOptional = true)
            element<Double>("latitude", isOptional = true)
            element<Double>("longitude", isOptional = true)
            element<Boolean>("isAllDay", isOptional = true)
            element<Long>("startTime", isOptional = true)
            element<Long>("endTime", isOptional = true)
            element<Int>("reminderTime", isOptional = true)
            element<Boolean>("reminder", isOptional = true)
            element<Boolean>("isClock", isOptional = true)
            element<String>("color", isOptional = true)
            element<String>("remark", isOptional = true)
            element<Long>("eventID", isOptional = true)
            element<Boolean>("isAutoLocation", isOptional = true)
            element<Boolean>("maker", isOptional = true)
        }

    /**
     * Elements are written in index order between beginStructure and endStructure, and
     * endStructure must come last so the format can close the structure.
     */
    public override fun serialize(encoder: Encoder, value: Schedule) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // An element is written when the format asks for defaults or when its value differs from
        // the default: "" for strings, 0.0 for doubles, false for booleans and 0 for ints and
        // longs. For example, a Schedule whose title is "" produces no title key in Json unless
        // encodeDefaults is on.
        if (output.shouldEncodeElementDefault(desc, 0) || value.id != "") output.encodeStringElement(desc, 0, value.id)
        if (output.shouldEncodeElementDefault(desc, 1) || value.scheduleId != "") output.encodeStringElement(desc, 1, value.scheduleId)
        if (output.shouldEncodeElementDefault(desc, 2) || value.title != "") output.encodeStringElement(desc, 2, value.title)
        if (output.shouldEncodeElementDefault(desc, 3) || value.address != "") output.encodeStringElement(desc, 3, value.address)
        // A latitude of exactly 0.0 counts as the default and is dropped, and deserialize restores
        // 0.0 for it, so the value survives a round trip.
        if (output.shouldEncodeElementDefault(desc, 4) || value.latitude != 0.0) output.encodeDoubleElement(desc, 4, value.latitude)
        if (output.shouldEncodeElementDefault(desc, 5) || value.longitude != 0.0) output.encodeDoubleElement(desc, 5, value.longitude)
        if (output.shouldEncodeElementDefault(desc, 6) || value.isAllDay != false) output.encodeBooleanElement(desc, 6, value.isAllDay)
        if (output.shouldEncodeElementDefault(desc, 7) || value.startTime != 0L) output.encodeLongElement(desc, 7, value.startTime)
        if (output.shouldEncodeElementDefault(desc, 8) || value.endTime != 0L) output.encodeLongElement(desc, 8, value.endTime)
        if (output.shouldEncodeElementDefault(desc, 9) || value.reminderTime != 0) output.encodeIntElement(desc, 9, value.reminderTime)
        if (output.shouldEncodeElementDefault(desc, 10) || value.reminder != false) output.encodeBooleanElement(desc, 10, value.reminder)
        if (output.shouldEncodeElementDefault(desc, 11) || value.isClock != false) output.encodeBooleanElement(desc, 11, value.isClock)
        if (output.shouldEncodeElementDefault(desc, 12) || value.color != "") output.encodeStringElement(desc, 12, value.color)
        if (output.shouldEncodeElementDefault(desc, 13) || value.remark != "") output.encodeStringElement(desc, 13, value.remark)
        if (output.shouldEncodeElementDefault(desc, 14) || value.eventID != 0L) output.encodeLongElement(desc, 14, value.eventID)
        if (output.shouldEncodeElementDefault(desc, 15) || value.isAutoLocation != false) output.encodeBooleanElement(desc, 15, value.isAutoLocation)
        if (output.shouldEncodeElementDefault(desc, 16) || value.maker != false) output.encodeBooleanElement(desc, 16, value.maker)
        output.endStructure(desc)
    }

    /**
     * Returns one serializer per element in index order, so entry n must match the type declared
     * for element n in the descriptor.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer instance is reused for all six string elements (indices 0–3, 12
        // and 13).
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            Double.serializer(),
            Double.serializer(),
            Boolean.serializer(),
            Long.serializer(),
            Long.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            stringSerializer,
            stringSerializer,
            Long.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    /**
     * Builds the Schedule from the elements actually read, with defaults filling in the rest.
     */
    public override fun deserialize(decoder: Decoder): Schedule {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // The result is true only when the decoder promises every element in index order, so
        // indices need not be read. Otherwise the loop below asks for each next index.
        val sequential = input.decodeSequentially()
        var id: String? = null
        // Bit n is set once element n has been read.
        var mask = 0
        var scheduleI: String? = null
        var title: String? = null
        var address: String? = null
        // Non-string locals start at the same defaults serialize omits (0, 0.0, false), so such an
        // element missing from the input decodes to exactly the value that was left out.
        var latitude = 0.0
        var longitude = 0.0
        var isAllDay = false
        var startTime:Long = 0
        var endTime:Long = 0
        var reminderTime = 0
        var reminder = false
        var isClock = false
        var color: String? = null
        var remark: String? = null
        var eventID:Long = 0
        var isAutoLocation = false
        var maker = false
        if (sequential) {
            id = input.decodeStringElement(desc, 0)
            scheduleI = input.decodeStringElement(desc, 1)
            title = input.decodeStringElement(desc, 2)
            address = input.decodeStringElement(desc, 3)
            latitude = input.decodeDoubleElement(desc, 4)
            longitude = input.decodeDoubleElement(desc, 5)
            isAllDay = input.decodeBooleanElement(desc, 6)
            startTime = input.decodeLongElement(desc, 7)
            endTime = input.decodeLongElement(desc, 8)
            reminderTime = input.decodeIntElement(desc, 9)
            reminder = input.decodeBooleanElement(desc, 10)
            isClock = input.decodeBooleanElement(desc, 11)
            color = input.decodeStringElement(desc, 12)
            remark = input.decodeStringElement(desc, 13)
            eventID = input.decodeLongElement(desc, 14)
            isAutoLocation = input.decodeBooleanElement(desc, 15)
            maker = input.decodeBooleanElement( desc, 16)
            // All 17 elements were read
            mask = 131071
        } else {
            // The loop runs until decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE);
            // elements may arrive in any order and in any subset.
            var reading = true
            var readMask = 0
            while (reading) {
                // Each branch stores the value and ORs in 1 shl index; for example, an input with
                // only title and startTime gives readMask 4 or 128 = 132. An index outside 0–16
                // throws SerializationException instead of being skipped.
                when (val decodeElementIndex = input.decodeElementIndex(desc)) {
                    -1 -> reading = false
                    0 -> {
                        // If a key appears twice, the later value overwrites the earlier one, and
                        // the bit is simply set again.
                        id = input.decodeStringElement(desc, 0)
                        readMask = readMask or 1
                    }

                    1 -> {
                        scheduleI = input.decodeStringElement(desc, 1)
                        readMask = readMask or 2
                    }

                    2 -> {
                        title = input.decodeStringElement(desc, 2)
                        readMask = readMask or 4
                    }

                    3 -> {
                        address = input.decodeStringElement(desc, 3)
                        readMask = readMask or 8
                    }

                    // Doubles, booleans, longs and ints go straight into primitive locals, so they
                    // need no null handling when the Schedule is built.
                    4 -> {
                        latitude = input.decodeDoubleElement(desc, 4)
                        readMask = readMask or 16
                    }

                    5 -> {
                        longitude = input.decodeDoubleElement(desc, 5)
                        readMask = readMask or 32
                    }

                    6 -> {
                        isAllDay = input.decodeBooleanElement(desc, 6)
                        readMask = readMask or 64
                    }

                    7 -> {
                        startTime = input.decodeLongElement( desc, 7)
                        readMask = readMask or 128
                    }

                    8 -> {
                        endTime = input.decodeLongElement( desc, 8)
                        readMask = readMask or 256
                    }

                    9 -> {
                        reminderTime = input.decodeIntElement(desc, 9)
                        readMask = readMask or 512
                    }

                    10 -> {
                        reminder = input.decodeBooleanElement(desc, 10)
                        readMask = readMask or 1024
                    }

                    11 -> {
                        isClock = input.decodeBooleanElement(desc, 11)
                        readMask = readMask or 2048
                    }

                    12 -> {
                        color = input.decodeStringElement(desc, 12)
                        readMask = readMask or 4096
                    }

                    13 -> {
                        remark = input.decodeStringElement(desc, 13)
                        readMask = readMask or 8192
                    }

                    14 -> {
                        eventID = input.decodeLongElement( desc, 14)
                        readMask = readMask or 16384
                    }

                    15 -> {
                        isAutoLocation = input.decodeBooleanElement(desc, 15)
                        readMask = readMask or 32768
                    }

                    16 -> {
                        maker = input.decodeBooleanElement( desc, 16)
                        readMask = readMask or 65536
                    }

                    else -> throw SerializationException("An unknown field for index $decodeElementIndex")
                }
            }
            // Keeps only the bits of the elements seen; with all 17 present it equals 131071 (2^17
            // − 1), the value set on the sequential path.
            mask = readMask
        }
        // Must run after the last element is read and before the Schedule is built, so the decoder
        // finishes the structure.
        input.endStructure(desc)
        // The arguments follow element indices 0–16, and a string element absent from the input
        // becomes "" (the read mask is not passed on).
        return Schedule(
            id ?: "",
            scheduleI ?: "",
            title ?: "",
            address ?: "",
            latitude,
            longitude,
            isAllDay,
            startTime,
            endTime,
            reminderTime,
            reminder,
            isClock,
            color ?: "",
            remark ?: "",
            eventID,
            isAutoLocation,
            maker
        )
    }
}
