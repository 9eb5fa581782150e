/*
 * Restyles the checklist screen's toolbar while its items scroll. The base listener is handed the
 * divider color, -1 and the toolbar color, and its onColorChanged callback paints the toolbar with
 * primaryColor.
 */
package com.seldevex.v.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.android.base.utils.OnScrollChangeListener
import com.seldevex.v.databinding.ActivityCheckItemListLayoutBinding

class TodoCheckListScrollListener(dividerColor: Int, toolbarColor: Int, private val activity: TodoCheckListActivity, private val binding: ActivityCheckItemListLayoutBinding) : OnScrollChangeListener(dividerColor, -1, toolbarColor) {
    override fun onColorChanged(defaultColor: Int, primaryColor: Int, secondaryColor: Int) {
        val toolbar = binding.toolbar
        toolbar.setBackgroundColor(primaryColor)
        val layoutManager = activity.binding.recyclerView.layoutManager as LinearLayoutManager
        val completelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // The toolbar is flat only while item 0 is fully visible; otherwise it gets elevation 5,
        // including when no item is fully visible and the position is -1.
        if (completelyVisibleItemPosition == 0) {
            if (toolbar.elevation != 0.0f) {
                toolbar.elevation = 0.0f
            }
        } else {
            if (!(toolbar.elevation > 0.0f)) {
                toolbar.elevation = 5.0f
            }
        }
    }
}
