package select

/** A selection in progress that can be given up (see app.ui.callbacks.CancellationCallback). */
fun interface SelectHandle {
    fun cancel()
}
