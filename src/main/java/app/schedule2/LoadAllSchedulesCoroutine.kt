/*
 * Loads every stored schedule for the current UserSession uid, converts each entity with
 * ScheduleViewModel.fromEntity, and emits the whole list once into the calling flow. The
 * repository read runs on Dispatchers.IO, while conversion and emit run in the collector's
 * context.
 */
package app.schedule2

import app.trip.data.AppServices
import app.trip.data.ScheduleByUidCoroutine
import app.trip.data.ScheduleRepository
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.vo.Schedule
import com.seldevex.v.ui.schedule.ScheduleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun FlowCollector<List<out Schedule>>.loadAllSchedulesCoroutine(viewModel: ScheduleViewModel) {

        val scheduleRepository: ScheduleRepository = AppServices.scheduleRepository()
        val data: List<ScheduleEntity> = withContext(
                Dispatchers.IO,
        ) { ScheduleByUidCoroutine(scheduleRepository, UserSession.getUid())() as List<ScheduleEntity> }
            // With no stored schedules, an empty list is still emitted.
            val scheduleList: MutableList<Schedule> = ArrayList()
            for (schedule in data) {
                // Output order matches the order the repository returned.
                val scheduleModel = ScheduleViewModel.fromEntity(viewModel, schedule)
                scheduleList.add(scheduleModel)
            }
            emit(scheduleList)
}
