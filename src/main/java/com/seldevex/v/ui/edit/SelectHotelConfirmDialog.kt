/*
 * Confirms a picked hotel in a bottom sheet. showDialog inflates the layout, hands the binding and
 * this dialog to the click listeners of the confirm button and date text, then shows the sheet and
 * keeps it. close dismisses that sheet, so it only has an effect after showDialog.
 */
package com.seldevex.v.ui.edit

import android.view.LayoutInflater
import app.ui.edit.SelectHotelConfirmClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.R
import com.seldevex.v.databinding.DialogSelectHotelConfirmViewBinding

/**
 * Confirm sheet for a hotel picked in [HotelPoiSearchFragment]: the entered fields go to
 * [disposable] on confirm. Written from its callers (ViewActionHandler, SelectHotelConfirmClickListener).
 */
class SelectHotelConfirmDialog(val hostFragment: HotelPoiSearchFragment, val poiItem: PoiInfoItem) {
    var disposable: ((Any?, Any?, Any?) -> Any?)? = null
    /**
     * Null before showDialog and after close.
     */
    private var sheet: BottomSheetDialog? = null

    fun showDialog() {
        val context = hostFragment.requireContext()
        val binding = DialogSelectHotelConfirmViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_select_hotel_confirm_view, null)
        )
        binding.confirmButton.setOnClickListener(SelectHotelConfirmClickListener(binding, this, 0))
        binding.dateText.setOnClickListener(SelectHotelConfirmClickListener(this, binding))
        sheet = BottomSheetDialog(context).apply {
            setContentView(binding.root)
            show()
        }
    }

    /**
     * A second call, or a call before showDialog, does nothing because sheet is null then.
     */
    fun close() {
        sheet?.dismiss()
        sheet = null
    }
}
