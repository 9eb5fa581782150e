package app.collectors

import android.view.HapticFeedbackConstants
import android.view.View
import android.os.SystemClock
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.edit.FlightMapViewFragment
import app.textlayout.MapNavigator

/**
 * The navigation button of the flight map: opens map navigation to the departure airport.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 17 of the merged app.collectors.DebouncedClickListener, which is kept out of the build.)
 */
class FlightNavigationClickListener(val target: Any?, val payload: Any?) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
        val flight = target as ScheduleFlight
        val longLat = flight.startLongLat
        val lat = longLat.latitude.toString()
        val lng = longLat.longitude.toString()
        val frag = payload as FlightMapViewFragment
        MapNavigator.openMapNavigation(frag, lat, lng)
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
