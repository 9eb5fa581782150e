/*
 * Converts SyncDataSetEntity to and from any kotlinx.serialization format as a hand-built
 * GeneratedSerializer object. The descriptor fixes four elements by index: id, biz, op and data.
 * serialize, deserialize and childSerializers all rely on that same index order. serialize leaves
 * id out when it is 0 unless the format asks for defaults, and deserialize treats id as optional
 * with 0 as fallback while requiring the other three. Missing required fields are found through a
 * bitmask of seen indexes rather than null checks.
 */
@file:OptIn(InternalSerializationApi::class)

package app.report

import com.seldevex.datasource.local.dao.SyncDataSetEntity
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.internal.throwMissingFieldException

object SyncDataSetEntitySerializer : GeneratedSerializer<SyncDataSetEntity> {
    /**
     * Element order here sets the indexes 0 to 3 used by every encode and decode call below;
     * isOptional lets input omit id.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.seldevex.datasource.local.dao.SyncDataSetEntity") {
        element<Long>("id", isOptional = true)
        element<Int>("biz")
        element<String>("op")
        element<String>("data")
    }
    /**
     * One serializer per element in descriptor order: Long, Int, String and String for indexes 0
     * to 3.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(Long.serializer(), Int.serializer(), String.serializer(), String.serializer())
    }
    override fun serialize(encoder: Encoder, value: SyncDataSetEntity) {
        val pluginGeneratedSerialDescriptor = this.descriptor
        val beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor)
        // id is written only when it is not 0 or the format requests defaults, so an entity with
        // id 0 usually produces no id entry, and reading it back yields 0 again.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || value.id != 0L) beginStructure.encodeLongElement(pluginGeneratedSerialDescriptor, 0, value.id)
        beginStructure.encodeIntElement(pluginGeneratedSerialDescriptor, 1, value.biz)
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 2, value.op)
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 3, value.data)
        beginStructure.endStructure(pluginGeneratedSerialDescriptor)
    }
    override fun deserialize(decoder: Decoder): SyncDataSetEntity {
        var value: Long
        var seen: Int
        var decodeIntElement: Int
        var decodeStringElement: String?
        var decodeStringElement2: String?
        val pluginGeneratedSerialDescriptor = this.descriptor
        val beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor)
        // Formats that guarantee every element in index order read all four directly; seen = 15
        // sets bits 0 to 3, so the required-field check below passes.
        if (beginStructure.decodeSequentially()) {
            value = beginStructure.decodeLongElement(pluginGeneratedSerialDescriptor, 0)
            decodeIntElement = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 1)
            decodeStringElement = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2)
            decodeStringElement2 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3)
            seen = 15
        } else {
            seen = 0
            decodeIntElement = 0
            decodeStringElement = null
            decodeStringElement2 = null
            var reading = true
            value = 0
            // Other formats return element indexes in any order until decodeElementIndex reports
            // -1, the done marker; each index i sets bit 1 shl i in seen, and an index outside 0
            // to 3 is rejected.
            while (reading) {
                val decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor)
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        value = beginStructure.decodeLongElement(pluginGeneratedSerialDescriptor, 0)
                        seen = seen or 1
                    } else if (decodeElementIndex == 1) {
                        decodeIntElement = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 1)
                        seen = seen or 2
                    } else if (decodeElementIndex == 2) {
                        decodeStringElement = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2)
                        seen = seen or 4
                    } else if (decodeElementIndex == 3) {
                        decodeStringElement2 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3)
                        seen = seen or 8
                    } else {
                        throw SerializationException("An unknown field for index $decodeElementIndex")
                    }
                } else {
                    reading = false
                }
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor)
        // 14 is bits 1, 2 and 3, so biz, op and data are required while bit 0 for id is not.
        // Example: input with only op and data gives seen = 12; 12 and 14 is 12, not 14, so the
        // exception reports biz as missing.
        if ((seen and 14) != 14) throwMissingFieldException(seen, 14, pluginGeneratedSerialDescriptor)
        // The !! cannot fail here because the check above ensures both strings were decoded; id
        // keeps the 0 set before the loop when absent.
        return SyncDataSetEntity(value, decodeIntElement, decodeStringElement!!, decodeStringElement2!!)
    }
}
