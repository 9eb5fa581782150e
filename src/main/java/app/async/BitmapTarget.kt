package app.async

/** Receiver of a page script's result string (see app.webview2.StringValueCallback). */
fun interface BitmapTarget {
    fun deliver(value: String)
}
