/*
 * Builds a LiveData that loads one train schedule by id on the IO dispatcher and emits once.
 */
package app.schedule

import androidx.lifecycle.liveData
import app.trip.data.ScheduleTrainLoader
import app.ui2.Failure
import app.ui2.SuccessResult
import app.travel.schedule.ScheduleMapper
import com.seldevex.v.ui.edit.vm.TrainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun TrainScheduleFlow(model: TrainViewModel, trainId: Long) = liveData {
    model.trainRepository.run {
        val entity = withContext(Dispatchers.IO) {
            ScheduleTrainLoader(this@run, trainId).run()
        }
        // A null entity becomes Failure; otherwise the entity is mapped to a train.
        emit(if (entity == null) Failure() else SuccessResult(ScheduleMapper.toTrain(entity)))
    }
}
