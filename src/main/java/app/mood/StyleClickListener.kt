/*
 * Switches the map style dialog between dark and default style. Type 0 sets the dark thumbnail and
 * dark data and extra file names; other types clear the image and both names. Either way the model
 * goes to pickerState after haptic feedback and a 200 ms per-instance debounce on lastClickTime.
 */
package app.mood

import android.os.SystemClock
import android.view.View
import com.seldevex.app.mood.dialog.MoodSettingMapStyleDialog

class StyleClickListener(val c: MoodSettingMapStyleDialog, val type: Int) : View.OnClickListener {
    var lastClickTime = 0L

    // type 0 selects the dark map style, otherwise the default style
    override fun onClick(v: View) {
        when (type) {
            0 -> run {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime().minus(lastClickTime) >= 200) {
                    c.binding.ivDarkStyle.setImageResource(2131231164)
                    c.styleModel.dataName = "dark_style.data"
                    c.styleModel.extraName = "dark_style_extra.data"
                    c.binding.ivDefaultStyle.isSelected = false
                    c.pickerState?.invoke(c.styleModel)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            else -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime().minus(lastClickTime) >= 200) {
                    c.binding.ivDarkStyle.setImageResource(0)
                    // Empty names are what MapStyleSetup reads as the default style, selecting the
                    // default thumbnail.
                    c.styleModel.dataName = ""
                    c.styleModel.extraName = ""
                    c.binding.ivDefaultStyle.isSelected = true
                    c.pickerState?.invoke(c.styleModel)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }

}
