/*
 * Builds a check item for the current user and saves it off the main thread. It emits the item,
 * now carrying its new id, or emits null when the save fails.
 */
package app.checklist

import androidx.lifecycle.LiveDataScope
import app.trip.data.CheckItemSaver
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.v.ui.list.CheckListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<CheckItemEntity?>.insertCheckItem(
    itemName: String,
    checkListId: Long,
    viewModel: CheckListViewModel,
) {
    val item = CheckItemEntity(
        text = itemName,
        catId = checkListId,
        uid = UserSession.getUid(),
    )
    val insertResult = withContext(Dispatchers.IO) { CheckItemSaver(viewModel.repository, item).run() as Long }
    // A returned id of zero or less counts as a failed insert.
    if (insertResult > 0) {
        item.id = insertResult
        emit(item)
    } else {
        emit(null)
    }
}
