package app.trip

import A8.E_2
import A8.L_2
import A8.Q_2
import A8.f
import A8.g0_2
import A8.t0_2
import A8.u_2
import C8.m_2
import com.seldevex.datasource.vo.Schedule
import y8.g_2
import codec.decoder.d_2
import codec.decoder.e

/**
 * Serializer for Schedule. Element indices 0–16 must stay the same in the descriptor, c(), and
 * both decode paths of b().
 */
object ScheduleSerializer : E_2<Schedule> {
    override val descriptor: g_2 = run {
            val pluginGeneratedSerialDescriptor =
                g0_2("com.seldevex.datasource.vo.Schedule", this, 17)
            // Names and their order fix the element indices. Renaming or reordering them changes
            // what is written and read.
            pluginGeneratedSerialDescriptor.j("id", true)
            pluginGeneratedSerialDescriptor.j("scheduleId", true)
            pluginGeneratedSerialDescriptor.j("title", true)
            pluginGeneratedSerialDescriptor.j("address", true)
            pluginGeneratedSerialDescriptor.j("latitude", true)
            pluginGeneratedSerialDescriptor.j("longitude", true)
            pluginGeneratedSerialDescriptor.j("isAllDay", true)
            pluginGeneratedSerialDescriptor.j("startTime", true)
            pluginGeneratedSerialDescriptor.j("endTime", true)
            pluginGeneratedSerialDescriptor.j("reminderTime", true)
            pluginGeneratedSerialDescriptor.j("reminder", true)
            pluginGeneratedSerialDescriptor.j("isClock", true)
            pluginGeneratedSerialDescriptor.j("color", true)
            pluginGeneratedSerialDescriptor.j("remark", true)
            pluginGeneratedSerialDescriptor.j("eventID", true)
            pluginGeneratedSerialDescriptor.j("isAutoLocation", true)
            pluginGeneratedSerialDescriptor.j("maker", true)
            pluginGeneratedSerialDescriptor
        }

    public override fun a(encoder: z8.b, value: Schedule) {
        val desc = descriptor
        val output: d_2 = encoder.beginStructure(desc)
        // Schedule writes its own fields between beginStructure and endStructure.
        Schedule.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * One entry per element, in index order. Each position must fit the decode call used for that
     * index in b().
     */
    public override fun c(): Array<w8.b<*>> {
        val stringSerializer = t0_2.a
        return arrayOf<w8.b<*>>(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            u_2.a,
            u_2.a,
            f.a,
            Q_2.a,
            Q_2.a,
            L_2.a,
            f.a,
            f.a,
            stringSerializer,
            stringSerializer,
            Q_2.a,
            f.a,
            f.a
        )
    }

    public override fun b(decoder: e): Schedule {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // In sequential mode every element arrives in index order, so all 17 are read directly
        // without asking for indices.
        val sequential = input.decodeSequentially()
        var id: String? = null
        // Bit i is set once element i is read. For example, reading only id and title gives 1 or 4
        // = 5.
        var mask = 0
        var scheduleI: String? = null
        var title: String? = null
        var address: String? = null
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
            var reading = true
            var readMask = 0
            while (reading) {
                // -1 ends the object. Any index other than 0–16 is rejected by throwing m_2.
                when (val decodeElementIndex = input.decodeElementIndex(desc)) {
                    -1 -> reading = false
                    0 -> {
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

                    else -> throw m_2(decodeElementIndex)
                }
            }
            // Unset bits mark elements absent from the input. Their locals still hold the zero,
            // false or null set above.
            mask = readMask
        }
        // The structure is closed before the object is built, in both modes.
        input.endStructure(desc)
        // The mask goes first and the arguments then follow element indices 0–16. A trailing null
        // closes the list.
        return Schedule(
            mask,
            id,
            scheduleI,
            title,
            address,
            latitude,
            longitude,
            isAllDay,
            startTime,
            endTime,
            reminderTime,
            reminder,
            isClock,
            color,
            remark,
            eventID,
            isAutoLocation,
            maker, null
        )
    }
}
