package app.home.tips

import com.seldevex.v.ui.main.FragmentTripTipsHome

/**
 * Handles the main view model's status updates for the trip-guide home: a refresh request (true)
 * loads the guides again; the first load has been done by then.
 */
class TripTipsUpdateHandler(private val home: FragmentTripTipsHome) {
    operator fun invoke(refresh: Boolean) {
        if (refresh) home.loadTripTips(false)
    }
}
