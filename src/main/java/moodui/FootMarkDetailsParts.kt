package moodui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.trip.ReportDataInfo
import androidx.fragment.app.Fragment
import com.seldevex.app.mood.databinding.FragmentFootmarkDetailsBinding
import com.seldevex.app.mood.vm.FootNoteViewModel
import com.seldevex.datasource.vo.ReportItemInfo
import com.seldevex.map.core.LocationPoint

// Pieces of the footprint details screen (FragmentFootMarkDetails), written from what it passes them.

/** A tap on the details map ([kind] 1): centres the map on the tapped point. */
class FootMarkMapClickListener(
    private val dates: List<Long>,
    private val binding: FragmentFootmarkDetailsBinding,
    private val kind: Int,
    private val fragment: Fragment,
) : (LocationPoint, Int, Int) -> Unit {
    override fun invoke(point: LocationPoint, x: Int, y: Int) {
        binding.mapView.moveCameraTo(point)
    }
}

/** Shows a day's stays ([kind] 0) on the details map: the route through them, zoomed to fit. */
class FootNoteObserver(
    private val fragment: Fragment,
    private val kind: Int,
) : (Pair<ReportDataInfo, List<ReportItemInfo>>) -> Unit {
    override fun invoke(day: Pair<ReportDataInfo, List<ReportItemInfo>>) {
        val mapView = FragmentFootmarkDetailsBinding.bind(fragment.requireView()).mapView
        mapView.clearMap()
        val points = day.second.map { it.location }
        if (points.isEmpty()) return
        mapView.drawRoutes(points)
        mapView.zoomToPoints(points)
    }
}

/**
 * Runs once the details screen is first laid out ([kind] 0): shows the stays of the opening day [time]
 * on the map, as a page change does for the other days.
 */
class FootMarkPreDrawAction(
    private val kind: Int,
    private val time: Long,
    private val root: View,
    private val fragment: Fragment,
) : Runnable {
    override fun run() {
        val viewModel = ViewModelProvider(fragment.requireActivity())[FootNoteViewModel::class.java]
        viewModel.queryNote(time).observe(fragment.viewLifecycleOwner, Observer(FootNoteObserver(fragment, 0)))
    }
}
