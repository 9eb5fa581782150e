package formats

/** Reads a value from its stored form. */
fun interface FormatReader {
    fun read(text: String): Any?
}
