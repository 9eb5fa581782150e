package app.ui.callbacks

import select.SelectHandle

/**
 * Runs when the selected operation is cancelled (ViewActionHandler kind 0): the selection [handle]
 * is given up, then [callback] is told the [item] it ends with.
 */
class CancellationCallback(
    private val item: Any?,
    private val callback: ClickCallback,
    private val handle: SelectHandle,
) : () -> Unit {
    override fun invoke() {
        handle.cancel()
        callback.onClick(item)
    }
}
