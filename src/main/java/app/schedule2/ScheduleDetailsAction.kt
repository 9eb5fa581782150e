/*
 * Runs one of three screen actions by kind. Kind 0 syncs the current schedule to the calendar and
 * ignores the result. Kind 1 creates the map view and registers kind 2 as its map-loaded listener.
 * Kind 2 redraws the schedule's marker and moves the camera to it, so it fires only after kind 1
 * has run.
 */
package app.schedule2

import androidx.lifecycle.liveData
import app.base.livedata.LiveDataObserverWrapper
import app.map.moveCamera
import app.map.AnchorOffset
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.UIMarker
import com.seldevex.v.ui.schedule.ScheduleDetailsScreen

class ScheduleDetailsAction(
    private val screen: ScheduleDetailsScreen,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> updateSchedule()
            1 -> initMap()
            else -> showLocation()
        }
    }

    private fun updateSchedule() {
        liveData<Boolean> { syncCalendar(screen.schedule) }.observe(
            screen.fragment.viewLifecycleOwner,
            LiveDataObserverWrapper(ScheduleNavTransition(0), 28)
        )
    }

    private fun initMap() {
        screen.mBinding.mapView.onCreate(null)
        screen.mBinding.mapView.setOnMapLoadedListener(ScheduleDetailsAction(screen, 2))
    }

    private fun showLocation() {
        // Clearing first stops markers from piling up if the map loads again.
        screen.mBinding.mapView.clearMarkers()
        val point = LocationPoint(screen.schedule.latitude, screen.schedule.longitude)
        // The marker is placed at the schedule's latitude and longitude, and its bitmap comes from
        // the screen's lazy drawable.
        screen.mBinding.mapView.addMarker(
            point,
            AnchorOffset(),
            UIMarker(1.0f, com.blankj.utilcode.util.ImageUtils.drawable2Bitmap(screen.lazyValue.value as android.graphics.drawable.Drawable))
        )
        screen.mBinding.mapView.moveCamera(point)
    }
}
