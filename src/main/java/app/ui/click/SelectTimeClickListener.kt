/*
 * Click handler for the time-picking bottom sheet: type 0 confirms the chosen time, and any other
 * type just dismisses the sheet.
 */
package app.ui.click

import android.view.View
import com.seldevex.android.base.popup.CommonSelectTimeBottomSheet

class SelectTimeClickListener(
    private val popup: CommonSelectTimeBottomSheet,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val currentTime = popup.timeMillis
                // A time of zero or less keeps the sheet open and skips the callback.
                if (currentTime>0) {
                    val runnable = popup.callback
                    runnable?.invoke(currentTime)
                    popup.dismiss()
                }
            }

            else -> {
                popup.dismiss()
            }
        }

    }
}
