/*
 * Loads pending images from the image repository on the IO dispatcher, keeps those whose file
 * still exists, and publishes them through items. init runs the load once, and callers may rerun
 * loadItems from a coroutine. Each load also empties selectedItems, so no selection outlives the
 * list it was made on.
 */
package com.seldevex.v.ui.backup

import com.blankj.utilcode.util.FileUtils

import app.entity.ImageEntity
import app.trip.data.AppServices
import app.trip.data.PendingImageQuery
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.datasource.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppDataManagerViewModel : ViewModel() {

    private val lock = AppServices.imageRepository()

    val selectedItems = mutableListOf<ImageEntity>()

    val mutableCount = MutableStateFlow(0)
    val count: StateFlow<Int> = mutableCount

    val mutableItems = MutableStateFlow<List<ImageEntity>>(arrayListOf())
    val items: StateFlow<List<ImageEntity>> = mutableItems

    val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading

    val mutablePageState = MutableStateFlow<Pair<Int, Int>>(0 to 0)
    val pageState: StateFlow<Pair<Int, Int>> = mutablePageState

    val mutableFlag = MutableStateFlow(false)
    val flag: StateFlow<Boolean> = mutableFlag

    /**
     * Seeded from preferences: 0 when image compression is allowed, 1 otherwise; the preference is
     * read only at construction.
     */
    val statusFlag =
        mutableIntStateOf(if (AppPreferences.canCompressImage()) 0 else 1)

    init {
        val liveData = MutableLiveData(1)
        viewModelScope.launch {
            loadItems()
        }
    }

    suspend fun loadItems() {
        val images = withContext(Dispatchers.IO) {
            PendingImageQuery(lock)(this) as List<ImageEntity>
        }
        // Paths that no longer exist are dropped, e.g. three queried images with one deleted file
        // leave a list of two.
        val items = images.filter { FileUtils.isFileExists(it.path) }

        selectedItems.clear()
        mutableItems.value = items.toMutableList()
    }
}
