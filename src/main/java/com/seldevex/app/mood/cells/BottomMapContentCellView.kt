/*
 * Binds one note to a map bottom card with a date line, an address, an optional description and a
 * rounded image grid. The init block builds the grid's SimpleCellDelegateAdapter, and bindItem
 * later casts the adapter back to that class to swap in each note's images.
 */
package com.seldevex.app.mood.cells

import app.ui.dispatch.CellViewFactory
import com.blankj.utilcode.util.SpanUtils
import cells.CellAdapterModel
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.seldevex.app.mood.databinding.ItemMapBottomContentViewBinding
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import app.textlayout.DateUtils2.FORMAT_DATE_TIME
import app.textlayout.DateUtils2.FORMAT_TODAY_TIME
import app.entity.ImageEntity
import app.ui.outline.setGone as gone
import app.ui.outline.setVisible
import app.mood.flow.NoteModel
import com.blankj.utilcode.util.TimeUtils
import app.ui.outline.RoundRectOutlineProvider

class BottomMapContentCellView(
    itemView: View,
) : CellView<NoteModel>(itemView) {

    val binding = ItemMapBottomContentViewBinding.bind(itemView)

    override fun bindItem(position: Int, item: NoteModel) {
        val time = item.secondTime
        // Times falling on today get a fixed prefix and FORMAT_TODAY_TIME; all others use
        // FORMAT_DATE_TIME.
        binding.date.text = if (TimeUtils.isToday(time)) {
            "今天 ${
                TimeUtils.millis2String(time, FORMAT_TODAY_TIME)
            }"
        } else {
            TimeUtils.millis2String(time, FORMAT_DATE_TIME)
        }
        // Only when the address equals this exact literal is a blue clickable suffix appended that
        // calls onAdjust; any other address is shown as is.
        val addressText: CharSequence = if ("未能获取到地点" == item.address) {
            val spans = SpanUtils()
            spans.append(item.address)
            spans.append("修正")
            spans.setClickSpan(Color.BLUE, false) { onAdjust() }
            spans.create()
        } else {
            item.address
        }
        binding.address.apply {
            // The click span only receives taps when a LinkMovementMethod is set on the TextView.
            movementMethod = LinkMovementMethod.getInstance()
            text = addressText
        }

        val text = item.content
        if (text.length > 0) {
            binding.description.setVisible()
            binding.description.text = text
        } else {
            binding.description.gone()
        }
        val imageList = binding.imageList
        (imageList.adapter as SimpleCellDelegateAdapter).apply {
            val list = item.nineImages
            if (list.isEmpty()) {
                imageList.gone()
            } else {
                imageList.setVisible()
                dataList = list
                notifyDataSetChanged()
            }
        }
    }

    override fun bindPayloads(payloads: List<Any>, item: NoteModel) {
        for (payload in payloads) {
        }
    }

    private fun onAdjust() {
    }

    init {
        val imageList = binding.imageList
        val decoration by lazy {
            RoundRectOutlineProvider(12f)
        }
        // Fixed size is enabled only when a layout manager already exists at construction.
        if (imageList.layoutManager != null) {
            imageList.setHasFixedSize(true)
        }
        val cellDelegates = CellAdapterModel()
        val createImageCell = { view: View -> ImageChatItemCellView(view) }
        val imageCellFactory = { view: View -> createImageCell(view) }
        cellDelegates.register(CellViewFactory(19))
        imageList.adapter = SimpleCellDelegateAdapter(cellDelegates)
        // The outline provider rounds the grid with a 12f radius, and clipToOutline makes the
        // children follow those corners.
        imageList.outlineProvider = decoration
        imageList.clipToOutline = true
        binding.description.setOnClickListener { }
    }
}
