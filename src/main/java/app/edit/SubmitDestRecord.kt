package app.edit

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.repos.TripTipsRepository
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Saves the destination record being edited, on the day chosen in the editor, through
 * [TripTipsRepository.updateRecord], then collapses the sheet and leaves the editor. Nothing is
 * saved while the record has not been loaded.
 */
suspend fun submitDestRecord(fragment: EditTipsDestRecordFragment, behavior: BottomSheetBehavior<*>) {
    val destination = fragment.scheduleDestination ?: return
    fragment.days.firstOrNull()?.let { destination.day = it.toString() }
    val entity = ScheduleDestEntity(
        contentId = destination.id,
        tipsId = destination.sid,
        day = destination.day.toInt(),
        address = destination.address,
        addressByLocation = destination.addressByLocation,
        startDate = destination.startDate,
        startTime = destination.startTime,
        endTime = destination.endTime,
        longLat = destination.longLat.toString(),
        price = destination.price,
        sort = destination.sort,
        cover = destination.cover,
        city = destination.city,
        createTime = destination.createTime,
        todoCount = destination.todoCount,
        poiId = destination.poiId,
        cityCode = destination.cityCode,
    )
    var saved = false
    TripTipsRepository().updateRecord(entity)
        .flowOn(Dispatchers.IO)
        .catch { it.printStackTrace() }
        .collect { saved = true }
    if (saved) {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        fragment.close()
    }
}
