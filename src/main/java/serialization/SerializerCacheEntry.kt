package serialization

import serializers.Serializer

/** A cached serializer (the entry a serializer cache keeps per class). */
class SerializerCacheEntry(@JvmField val serializer: Serializer)
