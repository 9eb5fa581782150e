package com.seldevex.v.ui.export

import androidx.lifecycle.ViewModel
import app.callbacks.ProviderFactory
import app.playservices.AppUtils

class ExportDataViewModel : ViewModel() {
    /**
     * Callers get the holder itself and read exporterLazy.value to reach the instance.
     */
    val exporterLazy =
        AppUtils.createLazy(ProviderFactory(25))

}
