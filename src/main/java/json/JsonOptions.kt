package json

/** How a JSON writer lays out its output (written from its caller, app.network2.TypeAdapterHolder). */
class JsonOptions(val indent: String = "")
