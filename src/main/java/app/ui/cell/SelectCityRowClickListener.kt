package app.ui.cell

import android.view.View
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import com.seldevex.android.base.data.City
import com.seldevex.v.ui.city.TripCitySelectFragment

/**
 * A city row of the trip city picker: passes the city to the row listener.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 0 of the merged app.ui.cell.DebouncedClickListener, which is kept out of the build.)
 */
class SelectCityRowClickListener(val target: Any) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(view: View) {
        // Haptic feedback fires before the debounce check in every branch, so even ignored
        // rapid taps still vibrate.
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 200L) {
            val card = target as TripCitySelectFragment.SelectCityCellView
            val d = card.getItem(card.absoluteAdapterPosition) as City
            card.dispatchItemClick(view, card.absoluteAdapterPosition, d)
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
