package app.collectors

import android.view.HapticFeedbackConstants
import android.view.View
import android.os.SystemClock
import com.seldevex.v.ui.details.ScheduleTrain
import com.seldevex.v.ui.edit.TrainMapViewFragment
import app.textlayout.MapNavigator

/**
 * The navigation button of the train map: opens map navigation to the departure station.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 19 of the merged app.collectors.DebouncedClickListener, which is kept out of the build.)
 */
class TrainNavigationClickListener(val target: Any?, val payload: Any?) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
        val train = target as ScheduleTrain
        val longLat = train.startLongLat
        val lat = longLat.latitude.toString()
        val lng = longLat.longitude.toString()
        val frag = payload as TrainMapViewFragment
        MapNavigator.openMapNavigation(frag, lat, lng)
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
