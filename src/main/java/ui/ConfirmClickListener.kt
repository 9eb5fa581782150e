package ui

import android.view.View
import com.seldevex.android.base.databinding.DialogServiceInfoLayout2Binding
import razerdp.widget.QuickPopup

/**
 * The consent popup's "agree" button: closes the popup, then runs the agree action (which records
 * consent, initialises the SDKs and goes on to the main screen).
 */
class ConfirmClickListener(
    val binding: DialogServiceInfoLayout2Binding,
    val action: () -> Any?,
    val popup: QuickPopup
) : View.OnClickListener {
    override fun onClick(view: View?) {
        popup.dismiss()
        action.invoke()
    }
}
