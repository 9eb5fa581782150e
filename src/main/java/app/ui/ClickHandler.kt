/*
 * Wraps an optional callback as a Function0. Every value branch runs onClick if it is non-null and
 * otherwise does nothing.
 */
package app.ui

class ClickHandler(
    private val onClick: (() -> Unit)?,
    private val value: Int
) : Function0<Unit> {
    override fun invoke() {
        when(value) {
            0 -> onClick?.invoke() ?: Unit
            1 -> onClick?.invoke() ?: Unit
            2 -> onClick?.invoke() ?: Unit
            else -> onClick?.invoke() ?: Unit
        }
    }
}
