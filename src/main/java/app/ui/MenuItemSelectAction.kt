package app.ui

import androidx.compose.runtime.MutableState

/**
 * The click of a cascade menu item (MarkSheetContent), written from its callers; each closes the menu
 * ([expanded]) first. [kind] 1: [item] is a menu entry; it becomes the [extra] selected state's value
 * and goes to [action] (the onSelect callback). [kind] 2: [item] is an option label; the first option
 * ("编辑") runs [extra] (the edit action), any other [action] (the delete action).
 */
class MenuItemSelectAction(
    private val expanded: MutableState<*>,
    private val item: Any?,
    private val extra: Any?,
    private val action: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (expanded as MutableState<Boolean>).value = false
        when (kind) {
            1 -> {
                (extra as MutableState<Any?>).value = item
                (action as (Any?) -> Any?).invoke(item)
            }
            else -> {
                if (item == "编辑") (extra as () -> Unit).invoke() else (action as () -> Unit).invoke()
            }
        }
    }
}
