package app.serializer

/**
 * The object that PoolAdapter's pool factory creates; written from that caller, which only
 * constructs it.
 */
class EnumSerializerHolder
