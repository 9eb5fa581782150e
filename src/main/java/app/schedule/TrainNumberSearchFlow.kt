/*
 * Builds a LiveData that emits the repository's train list for a number and date once.
 */
package app.schedule

import androidx.lifecycle.liveData
import com.seldevex.v.ui.edit.vm.TrainViewModel

fun TrainNumberSearchFlow(model: TrainViewModel, trainNumber: String, depDate: String) =
    liveData {
        model.trainRepository.loadTrainList(trainNumber, depDate).also {
            emit(it)
        }
    }
