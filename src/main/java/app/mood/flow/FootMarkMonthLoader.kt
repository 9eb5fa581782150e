/*
 * Builds one month's list of days for a FootMarkViewModel and publishes it, sorted, into the title
 * state. The work runs in the view model scope. It returns early for a month that is already
 * shown, then picks the month's end time. It builds the list on the IO dispatcher and sorts it
 * back on the launching context.
 */
package app.mood.flow

import androidx.lifecycle.viewModelScope
import app.sort.TimeComparator
import app.textlayout.DateUtils2
import app.trip.ReportDataInfo
import app.trip.data.DayListBuilder
import com.seldevex.app.mood.vm.FootMarkViewModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun FootMarkViewModel.loadMonthData(timeMillis: Long) {
    viewModelScope.launch {
        // Loads each month only once: a list that already holds this month's days makes later calls
        // return.
        val shownDay = titleState.value.monthDataList.firstOrNull() as ReportDataInfo?
        if (shownDay != null && DateUtils2.startOfMonth(shownDay.time) == DateUtils2.startOfMonth(timeMillis)) return@launch
        val db = repository
        // Current month ends now; any other month ends at its last millisecond.
        val selectedMillis = if (DateUtils2.isSameMonth(timeMillis, System.currentTimeMillis())) {
            System.currentTimeMillis()
        } else {
            // For example, a March timestamp becomes March 31 at 23:59:59.999 in the default time
            // zone.
            Calendar.getInstance().apply {
                timeInMillis = timeMillis
                add(Calendar.YEAR, 0)
                add(Calendar.MONTH, 0)
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }.timeInMillis
        }
        val startOfMonth = DateUtils2.startOfMonth(timeMillis)

        val data = withContext(Dispatchers.IO) {
            DayListBuilder(startOfMonth, selectedMillis, db).build(this)
        }
        val sortedData = data.sortedWith(TimeComparator(4))
        // The list is replaced through copy, so the next call for this month returns early.
        titleState.update { it.copy(monthDataList = sortedData) }
    }
}
