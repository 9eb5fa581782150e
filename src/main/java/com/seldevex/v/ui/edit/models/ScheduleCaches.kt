package com.seldevex.v.ui.edit.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seldevex.map.core.PoiInfoItem
import util.AppContext

/** The places kept in the memory cache under [key]; empty when there are none. */
fun CacheLookup(key: String): List<PoiInfoItem> =
    (AppContext.get(key) as? List<*>)?.filterIsInstance<PoiInfoItem>().orEmpty()

/** Keeps [items] in the memory cache under [key] (AppContext's memory cache: value first, key second). */
fun CacheSave(items: List<PoiInfoItem>, key: String) {
    AppContext.put(items, key)
}

/** A value held for the life of this view model. */
fun <T> ViewModel.scopedProvider(): MutableLiveData<T> = MutableLiveData()
