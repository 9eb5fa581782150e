/*
 * Returns one of two dimension resources of the list activity as a whole pixel size: kind 0
 * selects the first, any other value the second.
 */
package app.checklist

import com.seldevex.v.ui.list.TodoCheckListActivity

internal val ListActivityDimenProvider = { activity: TodoCheckListActivity, kind: Int ->
    when (kind) {
        0 -> activity.resources.getDimensionPixelSize(2131166373)
        else -> activity.resources.getDimensionPixelSize(2131166617)
    }
}
