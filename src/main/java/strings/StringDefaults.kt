package strings

/** Text defaults for the list and detail screens. */
object StringDefaults {
    /** [text], or [default] when it is null or empty ([orDefault]). */
    @JvmStatic
    fun orDefault(text: String?, default: String): String = text.orDefault(default)
}
