/*
 * Handles clicks on a PopupContentInput. Kind 0 toggles the soft keyboard for the content field,
 * and any other kind submits the popup. Both paths ignore a click that comes within 200 ms of the
 * previous handled click, which is tracked in lastClickTime. Submitting passes the raw text to
 * onSelect when that is set. Otherwise it passes image elements followed by one HTML text element
 * to callback and sets selectionSubmitted.
 */
package app.popup2

import android.app.Activity
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import app.trip.data.CommonUtils
import app.ui.outline.spannedToHtml
import com.blankj.utilcode.util.KeyboardUtils
import com.seldevex.app.galvedex.PopupContentInput
import com.seldevex.app.galvedex.vm.UIElement

class PopupSubmitClickListener(
    val owner: PopupContentInput,
    val kind: Int, // 0 = toggle the soft keyboard, else = submit the input
) : View.OnClickListener {
    var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The value returned by hapticAndTimestamp is compared with lastClickTime, so a
                // click less than 200 ms after the last handled one returns early.
                if (CommonUtils.hapticAndTimestamp(view, HapticFeedbackConstants.CONTEXT_CLICK, "v") - lastClickTime < 200) {
                    return
                }
                val isShow = KeyboardUtils.isSoftInputVisible(owner.context as Activity)
                if (isShow) {
                    KeyboardUtils.hideSoftInput(owner.mBinding.etContent)
                } else {
                    KeyboardUtils.showSoftInput(owner.mBinding.etContent)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
            else -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val lastTime = SystemClock.elapsedRealtime()
                if (lastTime - lastClickTime < 200) return

                val onSelect = owner.onSelect
                if (onSelect != null) {
                    onSelect(owner.mBinding.etContent.text!!)
                    owner.dismiss()
                } else {
                    val images = owner.mBinding.pickContainerView.getSelectList()
                        .map { p -> UIElement(width = p.width, height = p.height, url = p.url) }
                    val result = mutableListOf<UIElement>()
                    if (images.isNotEmpty()) {
                        result.addAll(images)
                    }
                    if (owner.mBinding.etContent.text?.isNotEmpty() == true) {
                        val contentElement = UIElement(text = owner.mBinding.etContent.text!!.spannedToHtml())
                        result.add(contentElement)
                    }
                    // With no images and empty text, callback is not invoked and
                    // selectionSubmitted stays unchanged, but the popup is still dismissed.
                    if (result.isNotEmpty()) {
                        owner.callback?.invoke(result)
                        owner.selectionSubmitted = true
                    }
                    owner.dismiss()
                }
                // The onSelect path also reaches this line, so both submit outcomes restart the
                // 200 ms window.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }
}
