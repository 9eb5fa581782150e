/*
 * Handles clicks in the hotel confirmation dialog, where mode fixes the action: 0 submits the
 * three input texts and closes, 1 toggles the address field with an animation, and any other value
 * opens a date picker. The secondary constructor uses the date-picker mode. A click less than 200
 * ms after the previous handled one is dropped.
 */
package app.ui.edit

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.os.bundleOf
import app.location2.LambdaAdapter
import app.ui.outline.RemarkKeyboardAction
import app.ui.outline.setVisibleWithAnimation
import com.ixvorix.PickDateAndDayBottomSheet
import com.seldevex.v.databinding.DialogSelectHotelConfirmViewBinding
import com.seldevex.v.ui.edit.SelectHotelConfirmDialog

class SelectHotelConfirmClickListener(val binding: DialogSelectHotelConfirmViewBinding, val dialog: SelectHotelConfirmDialog, val mode: Int) : View.OnClickListener {
    var lastClickTime = 0L

    constructor(dialog: SelectHotelConfirmDialog, binding: DialogSelectHotelConfirmViewBinding) : this(binding, dialog, 2)

    override fun onClick(v: View) {
        // Feedback fires before the debounce check, so even ignored clicks vibrate.
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val currentTime = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within 200 ms
        if (currentTime - lastClickTime < 200L) return
        when (mode) {
            0 -> {
                val name = binding.nameInput.text.toString()
                val address = binding.addressInput.text.toString()
                val dateTime = binding.dateText.text.toString()
                // With no callback set, the texts are discarded but the dialog still closes.
                dialog.disposable?.invoke(name, address, dateTime)
                dialog.close()
            }
            1 -> {
                val addressView: View = binding.addressInput
                addressView.setVisibleWithAnimation(addressView.visibility != View.VISIBLE, onEnd = RemarkKeyboardAction(binding))
            }
            else -> {
                val childFragmentManager = dialog.hostFragment.childFragmentManager
                val sheet = PickDateAndDayBottomSheet()
                sheet.arguments = bundleOf("limit" to true)
                sheet.show(childFragmentManager, "PickDateAndDayBottomSheet")
                // The picked calendar time is converted to a Date before it is passed to
                // LambdaAdapter.
                sheet.onDateSelected = { LambdaAdapter(binding, 8)(java.util.Date(it.timeInMillis)) }
            }
        }
        // Stamped after the action runs, so the 200 ms window counts from the end of handling.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
