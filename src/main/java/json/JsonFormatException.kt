package json

/** A value that can't be written as JSON (written from its caller, app.network2.TypeAdapterHolder.writeOut). */
class JsonFormatException(message: String) : Exception(message)
