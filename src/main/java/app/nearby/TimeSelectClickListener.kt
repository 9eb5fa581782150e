/*
 * One listener class serves three buttons of the time sheet, chosen by type. Type 0 sends the
 * start and end times to the callback; type 1 selects the start tab; any other type selects the
 * end tab. Each branch ignores a click when the value from hapticAndTimestamp minus lastClickTime
 * is under 200. For example, lastClickTime 1000 and a returned value of 1150 give 150, so the
 * click is dropped.
 */
package app.nearby

import android.os.SystemClock
import android.view.View
import app.trip.data.CommonUtils
import com.seldevex.v.view.SelectTimeBottomSheet

class TimeSelectClickListener(
    private val sheet: SelectTimeBottomSheet,
    private val type: Int
) : View.OnClickListener {

    /**
     * 记录上次点击时间
     */
    var lastClickTime = 0L

    override fun onClick(btn: View) {
        val b = type
        if (b != 0) {
            if (b != 1) {
                if (CommonUtils.hapticAndTimestamp(btn, 6, "v") - lastClickTime < 200) {
                    return
                }
                sheet.binding.endTimeTab.isSelected = true
                sheet.binding.startTimeTab.isSelected = false
                lastClickTime = SystemClock.elapsedRealtime()
                return
            }
            if (CommonUtils.hapticAndTimestamp(btn, 6, "v") - lastClickTime < 200) {
                return
            }
            sheet.binding.startTimeTab.isSelected = true
            sheet.binding.endTimeTab.isSelected = false
            lastClickTime = SystemClock.elapsedRealtime()
            return
        }
        if (CommonUtils.hapticAndTimestamp(btn, 6, "v") - lastClickTime < 200) {
            return
        }
        val startMillis = sheet.startMillis
        // Both times must be positive. Otherwise nothing is sent and the sheet stays open, but the
        // debounce time is still refreshed.
        if (startMillis > 0 && sheet.endMillis > 0) {
            sheet.callback?.invoke(startMillis, sheet.endMillis)
            sheet.dismiss()
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
