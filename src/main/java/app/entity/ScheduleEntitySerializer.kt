/*
 * Serializer for ScheduleEntity built with kotlinx.serialization, describing twelve elements of
 * which only createTime and type are required. serialize leaves out each optional element while it
 * still holds its zero or empty default, unless the format asks for defaults. deserialize fills
 * local variables either in declaration order or by reported element index, and sets one bit of
 * seen1 for each index seen. It rejects input that lacks createTime or type. Absent optional
 * values stay 0, or become an empty string, before the twelve values are passed to the
 * ScheduleEntity constructor in index order.
 */
package app.entity

import com.seldevex.datasource.local.entities.ScheduleEntity
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ScheduleEntitySerializer : GeneratedSerializer<ScheduleEntity> {
    /**
     * Element indices follow declaration order and must match the index arguments used in
     * serialize, deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.seldevex.datasource.local.entities.ScheduleEntity") {
            element<Int>("id", isOptional = true)
            element<Long>("scheduleId", isOptional = true)
            element<String>("uid", isOptional = true)
            element<String>("contentJson", isOptional = true)
            // createTime and type are not optional, so serialize always writes them and the
            // missing-field check requires them.
            element<Long>("createTime")
            element<Long>("startTime", isOptional = true)
            element<Long>("endTime", isOptional = true)
            element<Int>("type")
            element<Long>("eventID", isOptional = true)
            element<Int>("autoLocation", isOptional = true)
            element<Int>("maker", isOptional = true)
            element<Int>("reminder", isOptional = true)
        }


    override fun serialize(encoder: Encoder, value: ScheduleEntity) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Each optional element is written only when it differs from its default (0, 0L or an
        // empty string) or when the format requests defaults. Decoding restores that same default,
        // so leaving the element out loses nothing.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.id != 0) compositeOutput.encodeIntElement(descriptor, 0, value.id)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.scheduleId != 0L) compositeOutput.encodeLongElement(descriptor, 1, value.scheduleId)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.uid != "") compositeOutput.encodeStringElement(descriptor, 2, value.uid)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.contentJson != "") compositeOutput.encodeStringElement(descriptor, 3, value.contentJson)
        // Required elements are written unconditionally.
        compositeOutput.encodeLongElement(descriptor, 4, value.createTime)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.startTime != 0L) compositeOutput.encodeLongElement(descriptor, 5, value.startTime)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || value.endTime != 0L) compositeOutput.encodeLongElement(descriptor, 6, value.endTime)
        compositeOutput.encodeIntElement(descriptor, 7, value.type)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || value.eventID != 0L) compositeOutput.encodeLongElement(descriptor, 8, value.eventID)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || value.autoLocation != 0) compositeOutput.encodeIntElement(descriptor, 9, value.autoLocation)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || value.maker != 0) compositeOutput.encodeIntElement(descriptor, 10, value.maker)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 11) || value.reminder != 0) compositeOutput.encodeIntElement(descriptor, 11, value.reminder)
        compositeOutput.endStructure(descriptor)
    }




    override fun deserialize(decoder: Decoder): ScheduleEntity {
        // Local names do not follow element order. component52 holds id, component3 holds
        // scheduleId, component22 holds maker and component12 holds reminder, while component4
        // through component11 hold indices 2 through 9 in sequence.
        var component12 = 0
        var component22 = 0
        var component3 = 0L
        // uid and contentJson stay null when they are absent and are replaced by an empty string
        // at construction.
        var component4: String? = null
        var component5: String? = null
        var component6 = 0L
        var component7 = 0L
        var component8 = 0L
        var component9 = 0
        var component10 = 0L
        var component11 = 0
        var seen1 = 0
        var component52 = 0
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Sequential decoding reads every element, so all twelve bits are set: 4095 = 2^12 - 1.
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
                // The value -1 marks the end of the structure and stops the loop. Any other index
                // outside 0 to 11 reaches the else branch and throws SerializationException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        decodeNow = false
                    }
                    0 -> {
                        // Each branch stores its value and sets bit (1 shl index) in seen1. A
                        // repeated key overwrites the earlier value.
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
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // 144 = 16 + 128, which are the bits for index 4 (createTime) and index 7 (type). For
        // example, input with only type gives seen1 = 128, and 128 and 144 = 128, so the missing
        // createTime is reported.
        if ((seen1 and 144) != 144) throwMissingFieldException(seen1, 144, descriptor)
        // Arguments are passed by position in element index order, so the constructor's parameter
        // order has to match the descriptor.
        return ScheduleEntity(
            component52,
            component3,
            component4 ?: "",
            component5 ?: "",
            component6,
            component7,
            component8,
            component9,
            component10,
            component11,
            component22,
            component12
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // This returns one serializer per element in index order, and uid and contentJson use the
        // non-null String serializer.
        return arrayOf<KSerializer<*>>(Int.serializer(), Long.serializer(), String.serializer(), String.serializer(), Long.serializer(), Long.serializer(), Long.serializer(), Int.serializer(), Long.serializer(), Int.serializer(), Int.serializer(), Int.serializer())
    }
}
