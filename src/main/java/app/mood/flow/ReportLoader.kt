/*
 * Runs four report loaders concurrently on the given dispatcher and stores their combined results
 * as a ReportModel; if any fails, awaitAll throws and mutableData is left unchanged.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.ReportViewModel
import com.seldevex.datasource.local.entities.ReportForm
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.UIMarker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ReportLoader(private val dispatcher: CoroutineDispatcher, private val viewModel: ReportViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        awaitAll(
            scope.async(dispatcher) { loadReport(viewModel) },
            scope.async(dispatcher) { ReportFetcher(viewModel)() },
            scope.async(dispatcher) { ReportSummaryLoader(viewModel)() },
            scope.async(dispatcher) { ReportExporter(viewModel)() }
        ).let {
            // Indexes follow argument order, so reordering the tasks breaks the casts; this
            // assignment runs in the caller's context, not on dispatcher.
            viewModel.mutableData.value = ReportModel(
                it[0] as ReportForm, it[1] as Pair<List<LocationPoint>, UIMarker>, it[2] as List<*>, it[3] as List<*>
            )
        }
    }
}
