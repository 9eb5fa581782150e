/*
 * Binds a TripTipsVo into a tips list row showing the plan name and its day count. Debounced tap
 * and long-press handlers are attached once per cell.
 */
package com.seldevex.v.ui.cells

import android.view.View
import app.collectors.DebouncedClickListener2
import com.blankj.utilcode.util.SpanUtils
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.R
import com.seldevex.v.databinding.MainTipsListItemViewBinding
import app.mood.ui.LongClickHandler
import app.trip.TripTipsVo

class MainTipsCellView(view: View) : CellView<TripTipsVo>(view) {

    companion object {
        val viewType = 0
    }

    private val binding = MainTipsListItemViewBinding.bind(view)

    init {
        binding.root.setOnClickListener(DebouncedClickListener2(this, 25))
        binding.root.setOnLongClickListener(LongClickHandler(this, 1))
    }


    override fun bindItem(position: Int, data: TripTipsVo) {
        val entity = data.entity
        binding.run {
            nameText.text = entity.name
            // SpanUtils applies setFontSize to the last appended segment, so the day label, not
            // the number, gets the font_30sp size, with the dimension converted to whole pixels.
            dayText.text = SpanUtils().apply {
                append(entity.days.toString())
                append(" 天")
                setFontSize(itemView.context.resources.getDimension(R.dimen.font_30sp).toInt())
            }.create()
        }
    }
}
