/*
 * Saves a named template with its items by running InsertCheckListTemplate on the IO dispatcher,
 * then emits that job's result to the observing LiveData.
 */
package app.checklist

import androidx.lifecycle.LiveDataScope
import app.trip.data.InsertCheckListTemplate
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.v.ui.list.CheckListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<Boolean?>.saveCheckItems(
    name: String,
    items: List<CheckItemEntity>,
    viewModel: CheckListViewModel,
) {
    val result = withContext(Dispatchers.IO) { InsertCheckListTemplate(name, items, viewModel.repository)() }
    emit(result)
}
