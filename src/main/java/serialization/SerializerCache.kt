package serialization

import reflectutil.ClassReference
import serializers.Serializer

/** Gives the serializer of a class, built once and then kept. */
interface SerializerCache {
    fun getSerializer(type: ClassReference): Serializer
}
