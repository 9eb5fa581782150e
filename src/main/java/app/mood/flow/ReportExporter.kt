/*
 * Delegates to the report view model's loadTopCities and returns its result.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.ReportViewModel

class ReportExporter(private val model: ReportViewModel) {
    suspend operator fun invoke() = model.loadTopCities()
}
