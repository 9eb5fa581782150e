/*
 * Binds one trip tip row: the entity name goes into subtitleText, and the row's tint shows whether
 * its position equals the shared selectionHand.selectPosition. Row clicks go to a
 * DebouncedClickListener2 that holds this cell.
 */
package com.seldevex.v.view

import app.collectors.DebouncedClickListener2
import app.trip.TripTipsVo
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.seldevex.android.base.SelectionHand
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.R
import com.seldevex.v.databinding.TriptipsSelectListItemViewBinding

class TripTipsRecordCellView(itemView: View, val selectionHand: SelectionHand<*>) : CellView<TripTipsVo>(itemView) {
    val binding: TriptipsSelectListItemViewBinding
    init{
        // The item view must be an AppCompatTextView; any other view makes this cast throw.
        binding = TriptipsSelectListItemViewBinding.bind(itemView as AppCompatTextView)

        itemView.setOnClickListener(DebouncedClickListener2(this, 9))
    }

    override fun bindItem(position: Int, data: TripTipsVo) {
        binding.subtitleText.text = data.entity.name

        // The tint only changes on rebind, so a new selectPosition shows only after the adapter
        // rebinds the old and new rows.
        val selected = selectionHand.selectPosition == position
        val tag = binding.subtitleText
        // Both branches set a tint so a recycled view never keeps the previous item's highlight.
        if(selected){
            tag.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.orange700))
        }else{
            tag.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.grey100))
        }
    }

}
