package app.ui.cell

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.seldevex.v.ui.details.TripAllMapPreviewActivity

/**
 * Opens the trip map preview (TripAllMapPreviewActivity) for a trip and day. This is the role that
 * ImageHelper's companion function startTripMapPreview played.
 */
object TripMapPreview {
    /**
     * @param types bit flags; when bit 8 is set the day falls back to 1
     */
    @JvmStatic
    fun startTripMapPreview(activity: FragmentActivity, travelId: Long?, dayIndex: Int, types: Int) {
        // When the 8 flag is set in types, day 1 is shown whatever dayIndex is.
        val day = if ((types and 8) != 0) 1 else dayIndex
        val intent = Intent(activity, TripAllMapPreviewActivity::class.java)
        intent.putExtra("travelId", travelId)
        intent.putExtra("preview", true)
        intent.putExtra("day", day)
        ContextCompat.startActivity(activity, intent, null)
    }
}
