package app.serialization

/** The serializer of a singleton object such as kotlin.Unit (kotlinx.serialization's ObjectSerializer). */
typealias SingletonSerializer = kotlinx.serialization.KSerializer<*>
