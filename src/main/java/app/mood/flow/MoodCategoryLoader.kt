/*
 * Returns the view model's cachedDays when it has entries, and otherwise fetches the years from
 * the location-date repository.
 */
package app.mood.flow

import app.trip.data.AppServices
import com.seldevex.app.mood.vm.MoodDiaryCalendarViewModel
import com.seldevex.datasource.local.entities.ReportMonth

class MoodCategoryLoader(
    private val viewModel: MoodDiaryCalendarViewModel
) {
    suspend fun load(): List<String> {
        return viewModel.cachedDays.takeIf { it.isNotEmpty() } ?: AppServices.locationDateRepository.value.getYears()
    }
}
