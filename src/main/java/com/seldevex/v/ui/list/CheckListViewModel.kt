package com.seldevex.v.ui.list

import androidx.lifecycle.ViewModel
import app.callbacks.ProviderFactory
import app.trip.data.AppDaoProvider
import app.playservices.AppUtils

class CheckListViewModel : ViewModel() {
    val repositoryLazy =
        AppUtils.createLazy(ProviderFactory(26))

    /**
     * Throws ClassCastException unless the lazy value is an AppDaoProvider.
     */
    val repository: AppDaoProvider get() = repositoryLazy.value as AppDaoProvider
}
