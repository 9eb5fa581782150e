package app.collectors

import android.view.HapticFeedbackConstants
import android.view.View
import android.os.SystemClock
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.edit.HotelMapViewFragment
import app.textlayout.MapNavigator

/**
 * The navigation button of the hotel map: opens map navigation to the hotel.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 18 of the merged app.collectors.DebouncedClickListener, which is kept out of the build.)
 */
class HotelNavigationClickListener(val target: Any?, val payload: Any?) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val hotel = target as ScheduleHotel
        if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
        val longLat = hotel.longLat
        val lat = longLat.latitude.toString()
        val lng = longLat.longitude.toString()
        val frag = payload as HotelMapViewFragment
        MapNavigator.openMapNavigation(frag, lat, lng)
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
