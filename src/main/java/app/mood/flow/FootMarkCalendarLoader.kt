/*
 * Loads the monthly reports on the IO dispatcher, groups them with the given media list on the
 * Default dispatcher, and publishes the grouped dates.
 */
package app.mood.flow

import app.trip.data.AppServices as RepositoryHolder
import com.seldevex.app.mood.vm.FootMarkCalendarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FootMarkCalendarLoader(
    list: ArrayList<MediaDoc>,
    viewModel: FootMarkCalendarViewModel
) {
    var reportsResp = withContext(Dispatchers.IO) {
        val monthly = RepositoryHolder.reportRepository.loadMonthlyReports()
        monthly
    }
    var initDates = withContext(Dispatchers.Default) {
        GroupedReportSuspend(list, reportsResp)
    }

    // This is assigned only after both context switches return, so the view model never sees a
    // partial grouping.
    viewModel.mutableDates.value = initDates
}
