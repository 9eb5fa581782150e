package com.seldevex.v.ui.export

import androidx.lifecycle.ViewModel
import app.callbacks.ProviderFactory
import app.playservices.AppUtils
import androidx.lifecycle.liveData
import app.export.ExportDataLiveFetch
import app.trip.TripTipsVo

class ExportDataViewModel : ViewModel() {
    /**
     * Callers get the holder itself and read exporterLazy.value to reach the instance.
     */
    val exporterLazy =
        AppUtils.createLazy(ProviderFactory(25))

    /** The Excel file path of a trip guide's export, for TipsHomeAction to observe. */
    fun exportData(vo: TripTipsVo): androidx.lifecycle.LiveData<Any?> =
        liveData<Any?> { ExportDataLiveFetch(this@ExportDataViewModel, vo).fetch(this) }
}
