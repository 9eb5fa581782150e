/*
 * Delegates to the report view model's loadHeatmap and returns its result.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.ReportViewModel

class ReportFetcher(private val model: ReportViewModel) {
    suspend operator fun invoke() = model.loadHeatmap()
}
