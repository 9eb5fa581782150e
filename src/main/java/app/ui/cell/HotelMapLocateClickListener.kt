package app.ui.cell

import android.view.View
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import com.seldevex.v.ui.edit.HotelMapViewFragment
import app.map.moveCamera

/**
 * The locate button of the hotel map: moves the camera to the chosen place.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 8 of the merged app.ui.cell.DebouncedClickListener, which is kept out of the build.)
 */
class HotelMapLocateClickListener(val target: Any) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 200L) {
            val frag = target as HotelMapViewFragment
            frag.getBinding().let { b ->
                b.mapView.moveCamera(frag.selectedLocation!!, 16f)
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
