/*
 * Builds a LiveData that emits, once, the repository's trains between two stations on a date.
 */
package app.schedule

import androidx.lifecycle.liveData
import com.seldevex.v.ui.edit.vm.TrainViewModel

fun TrainSearchFlow(model: TrainViewModel, depStation: String, arrStation: String, depDate: String) =
    liveData {
        val data = model.trainRepository.fetchTrainsBetween(
            depStation, arrStation,
            depDate
        )
        emit(data)
    }
