/*
 * Looks up one stored schedule by the given Schedule's scheduleId, reading on Dispatchers.IO, and
 * emits it into the LiveData as a Schedule built by ScheduleViewModel.fromEntity.
 */
package app.schedule2

import androidx.lifecycle.LiveDataScope
import app.trip.data.AppServices
import app.trip.data.ScheduleByIdFlow
import app.trip.data.ScheduleRepository
import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.vo.Schedule
import com.seldevex.v.ui.schedule.ScheduleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<Schedule>.loadScheduleCoroutine(data: Schedule, viewModel: ScheduleViewModel) {
    val scheduleRepository: ScheduleRepository = AppServices.scheduleRepository()
    val schedule: ScheduleEntity? = withContext(
            Dispatchers.IO,
    ) { ScheduleByIdFlow(scheduleRepository, data.scheduleId.toLong()).load() as ScheduleEntity? }
    // When no entity matches, nothing is emitted and the LiveData keeps its previous value.
    if (schedule != null) {
        emit(ScheduleViewModel.fromEntity(viewModel, schedule))
    }

}
