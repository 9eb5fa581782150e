/*
 * Passes id and shouldRefresh to viewModel.loadMarks and returns its result unchanged: a point
 * list with bounds, Int and Long triples, or null.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.TrackViewModel
import com.amap.api.maps.model.LatLng as CoordPoint
import com.amap.api.maps.model.LatLngBounds

class TrackRefreshJob(
    private val viewModel: TrackViewModel,
    private val id: Long,
    private val shouldRefresh: Boolean
) {
    suspend operator fun invoke(): Pair<ArrayList<CoordPoint?>, MutableList<Triple<LatLngBounds, Int, Long>>>? {
        return viewModel.loadMarks(id, shouldRefresh)
    }
}
