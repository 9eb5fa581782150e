/*
 * Creates a check-list type for the current user and emits the id the saver returns, which may be
 * null.
 */
package app.checklist

import androidx.lifecycle.LiveDataScope
import app.trip.data.CheckListTypeSaver
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.CheckListTypeEntity
import com.seldevex.v.ui.list.CheckListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<Long?>.insertCheckListType(
    typeName: String,
    description: String,
    viewModel: CheckListViewModel,
) {
    // The current time in milliseconds serves as catId, and the description is stored in the color
    // field.
    val entity = CheckListTypeEntity(
        catId = System.currentTimeMillis(),
        cat = typeName,
        uid = UserSession.getUid(),
        color = description,
    )
    val insertId = withContext(Dispatchers.IO) { CheckListTypeSaver(viewModel.repository, entity).run() as Long? }
    emit(insertId)
}
