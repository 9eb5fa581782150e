package app.util

/** The bytes as lowercase hex, two digits each; an absent array gives "". */
fun ByteArray?.toHexString(): String =
    this?.joinToString("") { String.format("%02x", it.toInt() and 0xff) } ?: ""
