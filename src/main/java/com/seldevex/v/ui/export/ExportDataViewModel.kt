package com.seldevex.v.ui.export

import androidx.lifecycle.ViewModel
import app.callbacks.ProviderFactory
import app.playservices.AppUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import app.export.ExportDataLiveFetch
import app.trip.TripTipsVo
import com.blankj.utilcode.util.ToastUtils

class ExportDataViewModel : ViewModel() {
    /**
     * Callers get the holder itself and read exporterLazy.value to reach the instance.
     */
    val exporterLazy =
        AppUtils.createLazy(ProviderFactory(25))

    /** Path of the last Excel file written by [exportVo] ("" when the guide has no days). */
    val exportResult = MutableLiveData<Any?>()

    /**
     * Writes a trip guide's days to an Excel file; the path is posted to [exportResult] and shown
     * in a toast.
     */
    fun exportVo(vo: TripTipsVo) {
        val result = liveData<Any?> { ExportDataLiveFetch(this@ExportDataViewModel, vo).fetch(this) }
        result.observeForever(object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                result.removeObserver(this)
                exportResult.value = value
                if (value is String && value.isNotEmpty()) ToastUtils.showLong(value)
            }
        })
    }

    /** The Excel file path of a trip guide's export, for TipsHomeAction to observe. */
    fun exportData(vo: TripTipsVo): androidx.lifecycle.LiveData<Any?> =
        liveData<Any?> { ExportDataLiveFetch(this@ExportDataViewModel, vo).fetch(this) }
}
