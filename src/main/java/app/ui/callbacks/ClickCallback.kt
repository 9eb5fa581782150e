package app.ui.callbacks

/** Told which item a selection ended with. */
fun interface ClickCallback {
    fun onClick(item: Any?)
}
