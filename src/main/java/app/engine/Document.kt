package app.engine

/** A stored document: named fields. */
interface Document {
    fun get(type: Class<*>, key: String): Any?
}
