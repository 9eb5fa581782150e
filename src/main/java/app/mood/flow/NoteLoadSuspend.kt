package app.mood.flow

import com.seldevex.app.mood.vm.NoteViewAModel
import kotlinx.coroutines.CoroutineScope

//笔记
internal suspend fun noteLoadSuspend(
    scope: CoroutineScope,
    source: NoteViewAModel,
    tripId: Long
) = source.loadItems(tripId)
