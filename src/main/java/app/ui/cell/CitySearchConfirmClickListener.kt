package app.ui.cell

import android.view.View
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import com.seldevex.android.base.data.City
import com.seldevex.v.ui.city.TripCitySelectFragment

/**
 * The close button of the trip city picker: hands the typed city to the callback and closes the picker.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 1 of the merged app.ui.cell.DebouncedClickListener, which is kept out of the build.)
 */
class CitySearchConfirmClickListener(val target: Any) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 200L) {
            val frag = target as TripCitySelectFragment
            // The search box text becomes a City with an empty first field. The callback
            // is optional, but the dialog is dismissed either way.
            frag.onCitySelected?.let { cb -> cb(City("", frag.binding.searchInput.text.toString())) }
            frag.dismiss()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
