package menu

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupMenu

/** One entry of a [MenuPopup]: its title and the colour the title is drawn in. */
data class MenuItem(val title: String, val color: Int)

/** A drop-down menu anchored at a view; a chosen entry is handed to the callback. */
class MenuPopup(private val context: Context) {

    fun show(anchor: View, items: List<MenuItem>, onSelected: (MenuItem) -> Unit) {
        val popup = PopupMenu(context, anchor)
        items.forEachIndexed { index, item ->
            val title = SpannableString(item.title)
            title.setSpan(ForegroundColorSpan(item.color), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            popup.menu.add(0, index, index, title)
        }
        popup.setOnMenuItemClickListener { menuItem ->
            items.getOrNull(menuItem.itemId)?.let(onSelected)
            true
        }
        popup.show()
    }
}

/** What a popup menu entry runs when tapped. */
typealias MenuCallback = () -> Unit
