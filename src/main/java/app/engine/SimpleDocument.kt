package app.engine

/** A document over a map of fields, in insertion order; a field of another type reads as null. */
class SimpleDocument(@JvmField val fields: LinkedHashMap<String, Any?> = LinkedHashMap()) : Document {
    override fun get(type: Class<*>, key: String): Any? {
        val value = fields[key]
        return if (type.isInstance(value)) value else null
    }
}
