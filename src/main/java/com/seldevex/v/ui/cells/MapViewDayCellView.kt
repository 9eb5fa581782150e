/*
 * Shows one day of a map view as a selectable cell labeled with its day number. The cell asks the
 * shared SelectionHand whether its position is the selected one, so changing the selection shows
 * up on the next bind. Clicks go through a DebouncedClickListener2 that holds this cell.
 */
package com.seldevex.v.ui.cells

import android.view.View
import app.collectors.DebouncedClickListener2
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.seldevex.android.base.SelectionHand
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.ItemDaysOfMapviewBinding

class MapViewDayCellView(view: View, select: SelectionHand<*>) : CellView<Int>(view) {
    val selectHand: SelectionHand<*> = select
    /**
     * Gives the same handler, unchecked-cast to SelectionHand<Any?>, for callers that need a
     * concrete type argument.
     */
    @Suppress("UNCHECKED_CAST") val selectionHand: SelectionHand<Any?> get() = selectHand as SelectionHand<Any?>
    val binding: ItemDaysOfMapviewBinding

    init {
        // Binds the day label of the layout, failing like a generated view binding when it is missing
        val rootLayout = view as FrameLayout
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363175)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363175)
            )
        // The FrameLayout is passed twice, once as the binding root and once as its rootLayout
        // field.
        binding = ItemDaysOfMapviewBinding(rootLayout, textView, rootLayout)
        itemView.setOnClickListener(DebouncedClickListener2(this, 26))
    }

    override fun bindItem(position: Int, data: Int) {
        // For example, with selectPosition 2 only the cell bound at position 2 is marked selected.
        val selected = selectHand.selectPosition == position

        binding.rootLayout.isSelected = selected
        binding.textView.apply {
            isSelected = selected
            // A value of 3 shows "DAY 3 ", with a trailing space.
            text = "DAY $data "
        }

    }
}
