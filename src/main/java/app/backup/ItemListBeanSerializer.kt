/*
 * Converts ItemListBean to and from any kotlinx.serialization format as a structure of four
 * elements: a Long id, the strings cat and color, and a list of strings. The descriptor fixes each
 * element's name and index, and childSerializers lists the element serializers in the same index
 * order. Serialize and deserialize both read and write elements by those indexes. Decoding records
 * which indexes arrived in a bit mask and rejects input that lacks any of them.
 */
package app.backup

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object ItemListBeanSerializer : GeneratedSerializer<com.seldevex.datasource.local.ItemListBean> {
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildClassSerialDescriptor(
            "com.seldevex.datasource.local.ItemListBean"
        ) {
            // Indexes follow declaration order, so id is 0 and list is 3; serialize, deserialize
            // and childSerializers all depend on this order.
            element("id", Long.serializer().descriptor)
            element("cat", String.serializer().descriptor)
            element("color", String.serializer().descriptor)
            element("list", ListSerializer(String.serializer()).descriptor)
        }

    /**
     * Must keep the descriptor's index order, because deserialize takes entry 3 as the list
     * serializer.
     */
    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> {
        return kotlin.arrayOf(
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            ListSerializer(String.serializer())
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: com.seldevex.datasource.local.ItemListBean) {
        val serialDesc = descriptor
        // All four elements are written in index order between beginStructure and endStructure,
        // and none is skipped.
        val output = encoder.beginStructure(serialDesc)
        output.encodeLongElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.cat)
        output.encodeStringElement(serialDesc, 2, value.color)
        output.encodeSerializableElement(serialDesc, 3, ListSerializer(String.serializer()), value.list)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): com.seldevex.datasource.local.ItemListBean {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val serializers = childSerializers()
        var id: Long = 0
        var cat: String? = null
        var color: String? = null
        var list: kotlin.collections.List<*>? = null
        // Bit mask of the elements that were read
        var index = 0

        // A decoder that reports sequential decoding supplies every element in index order, so
        // each one is read directly and the mask is set to 15 (binary 1111) at once.
        if (input.decodeSequentially()) {
            id = input.decodeLongElement(serialDesc, 0)
            cat = input.decodeStringElement(serialDesc, 1)
            color = input.decodeStringElement(serialDesc, 2)
            list = input.decodeSerializableElement(serialDesc, 3, serializers[3], null) as kotlin.collections.List<*>?
            index = 15
        } else {
            var notDone = true
            while (notDone) {
                // Otherwise elements may arrive in any order. Each index read sets its own bit (id
                // 1, cat 2, color 4, list 8), and a repeated element overwrites the earlier value.
                when (val elementIndex = input.decodeElementIndex(serialDesc)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> notDone = false
                    0 -> {
                        id = input.decodeLongElement(serialDesc, 0)
                        index = index or 1
                    }
                    1 -> {
                        cat = input.decodeStringElement(serialDesc, 1)
                        index = index or 2
                    }
                    2 -> {
                        color = input.decodeStringElement(serialDesc, 2)
                        index = index or 4
                    }
                    3 -> {
                        // The list read so far is passed as the previous value, so a repeated list
                        // element reaches the list serializer together with what was already
                        // decoded.
                        list = input.decodeSerializableElement(serialDesc, 3, serializers[3], list) as kotlin.collections.List<*>?
                        index = index or 8
                    }
                    else -> throw kotlinx.serialization.SerializationException("An unknown field for index $elementIndex")
                }
            }
        }
        input.endStructure(serialDesc)
        // Example: input with id, cat and list but no color gives mask 1|2|8 = 11, and 11 and 15 =
        // 11, so the missing-field exception is thrown. Passing this check is what makes the
        // non-null assertions on cat and color below hold.
        if ((index and 15) != 15) kotlinx.serialization.internal.throwMissingFieldException(index, 15, serialDesc)
        @Suppress("UNCHECKED_CAST")
        return com.seldevex.datasource.local.ItemListBean(id, cat!!, color!!, list as kotlin.collections.List<String>)
    }
}
