/*
 * Builds a MarkUIState by running marker building and ReportItemNamesAction as two concurrent
 * async jobs in the caller's scope. It awaits both, then combines the names, the markers and a
 * list copy of reportItems.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.app.mood.vm.MarkUIState
import com.seldevex.datasource.vo.ReportItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FootMarkUiStateLoader(
    private val reportItems: Iterable<ReportItemInfo>,
    private val footMarkViewModel: FootMarkViewModel
) {
    suspend fun load(scope: CoroutineScope): MarkUIState {
        val markersDeferred = scope.async { FootMarkMarkerBuilder(reportItems, footMarkViewModel).build() }
        val namesDeferred = scope.async(block = ReportItemNamesAction(reportItems, null) as suspend CoroutineScope.() -> List<com.seldevex.map.core.LocationPoint>)
        // If either job fails, await rethrows its exception and no state is returned.
        val markers = markersDeferred.await()
        val names = namesDeferred.await()
        return MarkUIState(
            names,
            markers,
            reportItems.toList()
        )
    }
}
