/*
 * Fetches the trip's schedule destination on the IO dispatcher, maps it, and emits it wrapped as a
 * success or failure result.
 */
package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import app.ui2.Failure
import app.ui2.Result
import app.ui2.SuccessResult
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel

/**
 * Emits a Success/Failure `Result` for the trip's schedule destination.
 */
suspend fun LiveDataScope<Result<*>>.ScheduleDestinationFlow(
    viewModel: TravelScheduleViewModel,
    tripId: Long,
) {
    val entity = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        viewModel.tripRepository.getScheduleDestination(tripId)
    }
    val dest: ScheduleDestination? = entity?.let { ScheduleMapper.toDestination(it) }
    // A missing entity and a null mapping result both lead to Failure, so a SuccessResult always
    // holds a non-null destination.
    if (dest == null) {
        emit(Failure())
    } else {
        emit(SuccessResult(dest))
    }
}
