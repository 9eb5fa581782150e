package com.seldevex.v.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.datasource.repos.CheckListRepository
import kotlinx.coroutines.launch
import app.callbacks.ProviderFactory
import app.checklist.insertCheckListType
import app.trip.data.AppDaoProvider
import app.playservices.AppUtils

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
}
