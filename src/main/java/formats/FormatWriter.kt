package formats

/** Writes a value in its stored form. */
fun interface FormatWriter {
    fun write(value: Any?): String
}
