package com.seldevex.v.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.datasource.repos.CheckListRepository
import kotlinx.coroutines.launch
import app.callbacks.ProviderFactory
import app.checklist.insertCheckListType
import app.checklist.insertCheckItem
import app.trip.data.AppDaoProvider
import app.playservices.AppUtils
import app.trip.data.CheckTypeListQuery
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ItemWithChildList

class CheckListViewModel : ViewModel() {
    val repositoryLazy =
        AppUtils.createLazy(ProviderFactory(26))

    /**
     * Throws ClassCastException unless the lazy value is an AppDaoProvider.
     */
    val repository: AppDaoProvider get() = repositoryLazy.value as AppDaoProvider

    /** Deletes a checklist item from the database. */
    fun removeCheckItem(item: CheckItemEntity) {
        viewModelScope.launch { CheckListRepository().deleteItem(item) }
    }

    /** Saves a new checklist category [name] with [color]; the LiveData gives the inserted row id. */
    fun insertType(name: String, color: String) =
        androidx.lifecycle.liveData<Long?> { insertCheckListType(name, color, this@CheckListViewModel) }

    /** Saves a new item [itemName] in the category [checkListId]; the LiveData gives the saved item, or null. */
    fun insertCheckItem(itemName: String, checkListId: Long) =
        androidx.lifecycle.liveData<CheckItemEntity?> { insertCheckItem(itemName, checkListId, this@CheckListViewModel) }

    /** The user's checklist categories with their items, as the checklist screen reads them. */
    private suspend fun loadCategories(): List<ItemWithChildList> =
        CheckTypeListQuery(repository, UserSession.getUid()).load().filterIsInstance<ItemWithChildList>()

    /** Deletes every checked item of the user's categories. */
    fun deleteCheckedItems() {
        viewModelScope.launch {
            val repository = CheckListRepository()
            loadCategories().flatMap { it.listChecks }.filter { it.isChecked() }.forEach { repository.deleteItem(it) }
        }
    }
}
