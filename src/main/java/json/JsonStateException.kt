package json

/** A JSON writer used out of order (written from its caller, app.network2.TypeAdapterHolder.writeOut). */
class JsonStateException(message: String) : Exception(message)
