package app.mood

import android.os.SystemClock
import android.view.View
import com.seldevex.app.mood.dialog.SelectListStylePopup

class ListThemeClickListener(val popup: SelectListStylePopup, val type: Int) : View.OnClickListener {
    var lastClickTime = 0L
    override fun onClick(v: View) {
        when (type) {
            0 -> run {
                v.performHapticFeedback(6)
                // elapsedRealtime counts from boot and ignores wall clock changes; with
                // lastClickTime at 0 the first tap passes, e.g. 5000 - 0 >= 200.
                if (SystemClock.elapsedRealtime().minus(lastClickTime) >= 200) {
                    popup.dismiss()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            1 -> run {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime().minus(lastClickTime) >= 200) {
                    popup.layoutBinding.checkStyle1.isChecked = true
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            else -> run {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime().minus(lastClickTime) >= 200) {
                    popup.layoutBinding.checkStyle2.isChecked = true
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }

}
