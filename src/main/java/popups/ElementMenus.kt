package popups

import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity

/** The menu of a travel-note element, shown at the element's view. */
object ElementMenus {
    /**
     * Shows [items] (default: one "编辑" entry) under [anchor]; a picked entry goes to [onSelect]
     * with its title. [kind] tells the element's kind (1: text); [flags] are the caller's
     * defaulted-argument bits and change nothing here.
     */
    fun show(
        anchor: View,
        activity: AppCompatActivity,
        items: List<String>?,
        kind: Int,
        onSelect: (Any?) -> Unit,
        flags: Int,
    ) {
        val menu = PopupMenu(activity, anchor)
        (items ?: listOf("编辑")).forEach { menu.menu.add(it) }
        menu.setOnMenuItemClickListener { item ->
            onSelect(item.title)
            true
        }
        menu.show()
    }
}
