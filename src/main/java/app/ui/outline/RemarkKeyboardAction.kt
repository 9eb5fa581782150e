package app.ui.outline

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.seldevex.v.databinding.DialogSelectHotelConfirmViewBinding

/**
 * End of the remark field's show/hide animation in the hotel confirm dialog: the keyboard follows
 * the field, shown with focus when it is visible, otherwise hidden with focus cleared (was ActionRunner kind 16).
 */
class RemarkKeyboardAction(private val binding: DialogSelectHotelConfirmViewBinding) : () -> Unit {
    override fun invoke() {
        val remarkEdit = binding.uiRemarkEdt
        if (remarkEdit.visibility == View.VISIBLE) {
            remarkEdit.requestFocus()
            KeyboardUtils.showSoftInput(remarkEdit)
        } else {
            remarkEdit.clearFocus()
            KeyboardUtils.hideSoftInput(remarkEdit)
        }
    }
}
