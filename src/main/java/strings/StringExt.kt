package strings

/** The string itself, or [default] when it is null or empty. */
fun String?.orDefault(default: String): String {
    return if (isNullOrEmpty()) default else this
}
