package app.ui.menu

import androidx.compose.runtime.MutableState

/**
 * Click of the item at [index] of a drop-down menu: closes the menu ([menuState] holds whether it
 * is shown) and hands the index to [onSelected]. Written from its caller, CascadeMenuItems, which
 * also passes a kind (1) that selects nothing else.
 */
class MenuItemClick(
    private val index: Int,
    @Suppress("unused") private val kind: Int,
    private val menuState: MutableState<*>,
    private val onSelected: (Int) -> Unit,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (menuState as MutableState<Boolean>).value = false
        onSelected(index)
    }
}
