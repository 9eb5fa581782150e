package app.mood.ui2

import androidx.lifecycle.viewModelScope
import app.mood.flow.MoodDiaryVo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldevex.datasource.repos.ReposProvider
import kotlinx.coroutines.launch

/**
 * The edit (kind 0) and delete (kind 1) actions of a diary entry on the day's timeline. Editing
 * opens the entry's editor; deleting detaches the entry's photos from it (noteId -1, as
 * NoteRepository.deleteByDate does) and tells the diary screens to reload.
 */
class DiaryItemAction(
    private val deps: DiaryDetailsDeps,
    private val item: MoodDiaryVo,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            @Suppress("UNCHECKED_CAST")
            0 -> (deps.onAction as (Any) -> Unit).invoke(EditNoteEvent(ArrayList(item.ids)))
            else -> deps.viewModel.viewModelScope.launch {
                ReposProvider.getNoteRepository().updateImageNoteIds(-1, item.originImage)
                LiveEventBus.get<Any>("NoteOpEvent").post(item.time)
            }
        }
    }
}
