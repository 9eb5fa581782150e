package app.ui.outline

import androidx.lifecycle.viewModelScope
import app.checklist.ItemList
import com.seldevex.datasource.repos.CheckListRepository
import com.seldevex.v.ui.list.TodoCheckListActivity
import kotlinx.coroutines.launch

/**
 * Confirmed deletion of a checklist category with its items; the delete runs in viewModelScope and
 * the list reloads once it is done, so the deleted category's row goes (was ActionRunner kind 17).
 */
class CheckCategoryDeleteAction(private val activity: TodoCheckListActivity, private val item: ItemList) : () -> Unit {
    override fun invoke() {
        val model = activity.viewModel
        val catId = item.catId
        model.viewModelScope.launch {
            CheckListRepository().deleteClassifyWithItem(catId)
            activity.loadList(activity.mAdapter, false)
        }
    }
}
