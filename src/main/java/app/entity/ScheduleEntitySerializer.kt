package app.entity

import com.seldevex.datasource.local.entities.ScheduleEntity
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ScheduleEntitySerializer : GeneratedSerializer<ScheduleEntity> {
    /**
     * Twelve elements in index order. Only createTime and type are required, and the rest are
     * optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.seldevex.datasource.local.entities.ScheduleEntity", this, 12).apply {
            addElement("id", true)
            addElement("scheduleId", true)
            addElement("uid", true)
            addElement("contentJson", true)
            addElement("createTime", false)
            addElement("startTime", true)
            addElement("endTime", true)
            addElement("type", false)
            addElement("eventID", true)
            addElement("autoLocation", true)
            addElement("maker", true)
            addElement("reminder", true)
        }


    /**
     * Writing is delegated to ScheduleEntity's static write$Self between beginStructure and
     * endStructure.
     */
    override fun serialize(encoder: Encoder, value: ScheduleEntity) {
        val compositeOutput = encoder.beginStructure(descriptor)
        ScheduleEntity.`write$Self$datasource_release`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }




    override fun deserialize(decoder: Decoder): ScheduleEntity {
        // Names do not follow element order. component52 holds index 0 and component3 index 1,
        // then component4 to component11 hold indexes 2 to 9, component22 index 10 and component12
        // index 11. Elements that are never read keep these zero or null placeholders.
        var component12 = 0
        var component22 = 0
        var component3 = 0L
        var component4: String? = null
        var component5: String? = null
        var component6 = 0L
        var component7 = 0L
        var component8 = 0L
        var component9 = 0
        var component10 = 0L
        var component11 = 0
        // Bit i is set when element i is read, and 4095 = 2^12 - 1 means all twelve were.
        var seen1 = 0
        var component52 = 0
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Sequential decoding reads every element in index order, so no per-element presence
        // tracking is needed.
        if (compositeDecoder.decodeSequentially()) {
            component52 = compositeDecoder.decodeIntElement(descriptor, 0)
            component3 = compositeDecoder.decodeLongElement(descriptor, 1)
            component4 = compositeDecoder.decodeStringElement(descriptor, 2)
            component5 = compositeDecoder.decodeStringElement(descriptor, 3)
            component6 = compositeDecoder.decodeLongElement(descriptor, 4)
            component7 = compositeDecoder.decodeLongElement(descriptor, 5)
            component8 = compositeDecoder.decodeLongElement(descriptor, 6)
            component9 = compositeDecoder.decodeIntElement(descriptor, 7)
            component10 = compositeDecoder.decodeLongElement(descriptor, 8)
            component11 = compositeDecoder.decodeIntElement(descriptor, 9)
            component22 = compositeDecoder.decodeIntElement(descriptor, 10)
            component12 = compositeDecoder.decodeIntElement(descriptor, 11)
            seen1 = 4095
        } else {
            var decodeNow = true
            while (decodeNow) {
                // -1 ends the object, and indexes above 11 throw UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        decodeNow = false
                    }
                    0 -> {
                        component52 = compositeDecoder.decodeIntElement(descriptor, 0)
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        component3 = compositeDecoder.decodeLongElement(descriptor, 1)
                        seen1 = seen1 or 2
                    }
                    2 -> {
                        component4 = compositeDecoder.decodeStringElement(descriptor, 2)
                        seen1 = seen1 or 4
                    }
                    3 -> {
                        component5 = compositeDecoder.decodeStringElement(descriptor, 3)
                        seen1 = seen1 or 8
                    }
                    4 -> {
                        component6 = compositeDecoder.decodeLongElement(descriptor, 4)
                        seen1 = seen1 or 16
                    }
                    5 -> {
                        component7 = compositeDecoder.decodeLongElement(descriptor, 5)
                        seen1 = seen1 or 32
                    }
                    6 -> {
                        component8 = compositeDecoder.decodeLongElement(descriptor, 6)
                        seen1 = seen1 or 64
                    }
                    7 -> {
                        component9 = compositeDecoder.decodeIntElement(descriptor, 7)
                        seen1 = seen1 or 128
                    }
                    8 -> {
                        component10 = compositeDecoder.decodeLongElement(descriptor, 8)
                        seen1 = seen1 or 256
                    }
                    9 -> {
                        component11 = compositeDecoder.decodeIntElement(descriptor, 9)
                        seen1 = seen1 or 512
                    }
                    10 -> {
                        component22 = compositeDecoder.decodeIntElement(descriptor, 10)
                        seen1 = seen1 or 1024
                    }
                    11 -> {
                        component12 = compositeDecoder.decodeIntElement(descriptor, 11)
                        seen1 = seen1 or 2048
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // After seen1, arguments follow descriptor index order, so the constructor receives
        // presence along with the values.
        return ScheduleEntity(
            seen1,
            component52,
            component3,
            component4,
            component5,
            component6,
            component7,
            component8,
            component9,
            component10,
            component11,
            component22,
            component12,
            null
        )
    }

    /**
     * Must match descriptor order: id Int, scheduleId Long, uid and contentJson String,
     * createTime, startTime and endTime Long, type Int, eventID Long, then autoLocation, maker and
     * reminder Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Int.serializer(), Long.serializer(), String.serializer(), String.serializer(), Long.serializer(), Long.serializer(), Long.serializer(), Int.serializer(), Long.serializer(), Int.serializer(), Int.serializer(), Int.serializer())
    }
}
