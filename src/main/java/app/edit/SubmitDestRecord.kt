package app.edit

import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.travel.schedule.ScheduleMapper
import com.seldevex.datasource.repos.TripTipsRepository
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Saves the destination record being edited, on the day chosen in the editor, through
 * [TripTipsRepository.updateRecord], then collapses the sheet (if any) and leaves the editor. Nothing is
 * saved while the record has not been loaded.
 */
suspend fun submitDestRecord(fragment: EditTipsDestRecordFragment, behavior: BottomSheetBehavior<*>?) {
    val destination = fragment.scheduleDestination ?: return
    fragment.days.firstOrNull()?.let { destination.day = it.toString() }
    val entity = ScheduleMapper.toDestEntity(destination)
    var saved = false
    TripTipsRepository().updateRecord(entity)
        .flowOn(Dispatchers.IO)
        .catch { it.printStackTrace() }
        .collect { saved = true }
    if (saved) {
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        fragment.close()
    }
}
