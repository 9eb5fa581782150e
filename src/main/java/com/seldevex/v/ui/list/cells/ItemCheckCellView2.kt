/*
 * A check item row that reads its checked state from the item itself and tints the text and
 * checkbox to match. Row and checkbox taps only forward the click with the item, so a listener
 * must change the item's state and rebind for the look to change.
 */
package com.seldevex.v.ui.list.cells

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.R
import com.seldevex.v.databinding.ItemCheckViewBinding

class ItemCheckCellView2(view: View) : CellView<CheckItemEntity>(view) {

    val binding = ItemCheckViewBinding.bind(view)
    val checkedColor = ContextCompat.getColor(itemView.context, R.color.wc_text_999999)
    val uncheckedColor = ContextCompat.getColor(itemView.context, R.color.wc_text_primary)

    init {
        // 整行点击
        itemView.setOnClickListener {
            handleToggle(it)
        }
        // Checkbox 点击
        binding.checkBox.setOnClickListener {
            handleToggle(it)
        }
    }

    override fun bindItem(position: Int, item: CheckItemEntity) {
        binding.textView.text = item.text

        val isChecked = item.isChecked()
        binding.checkBox.isChecked = isChecked

        // One color drives both the text and the checkbox tint: checkedColor for a checked item,
        // uncheckedColor otherwise.
        val color = if (binding.checkBox.isChecked) checkedColor else uncheckedColor
        binding.textView.setTextColor(color)

        binding.checkBox.buttonTintList = ColorStateList.valueOf(color)
    }

    private fun handleToggle(view: View) {

        val item = getItem(absoluteAdapterPosition)
        dispatchItemClick(view, absoluteAdapterPosition, item)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
