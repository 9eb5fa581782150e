/*
 * Shows a title row as one text: the item's title, a line break, then its content.
 */
package com.seldevex.v.ui.details.cells

import android.view.View
import app.travel.schedule.TitleItem
import com.blankj.utilcode.util.SpanUtils
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.TriptipsChildItemTitleViewBinding

class PreviewTitleCellView(view: View) : CellView<TitleItem>(view) {
    val binding = TriptipsChildItemTitleViewBinding.bind(itemView)

    override fun bindItem(position: Int, item: TitleItem) {
        val span = SpanUtils().apply {
            // A null title or content becomes empty text, so the line break is always present.
            append(item.title.orEmpty())
            appendLine()
            append(item.content.orEmpty())
        }.create()
        binding.tvTitle.text = span
    }
}
