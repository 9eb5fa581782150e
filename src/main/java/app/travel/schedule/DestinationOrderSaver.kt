package app.travel.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.seldevex.datasource.repos.TripTipsRepository
import com.seldevex.datasource.repos.updateRecordFlow
import com.seldevex.v.ui.details.ScheduleDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Saves a day's places in their current order (times and sort numbers), on the device and then on
 * the server when online; the LiveData gives the save's result (a failure ends it quietly).
 */
object DestinationOrderSaver {
    @JvmStatic
    fun saveDestinationOrder(list: List<ScheduleDestination>): LiveData<Any?> = liveData(Dispatchers.IO) {
        val entities = list.map { ScheduleMapper.toDestEntity(it) }
        flow { TripTipsRepository().updateRecordFlow(this, entities) }
            .catch { }
            .collect { emit(it) }
    }
}
