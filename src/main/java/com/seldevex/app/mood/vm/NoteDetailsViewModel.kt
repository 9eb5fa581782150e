/*
 * Builds map markers for the places of one note's group and exposes them, along with the note's
 * load state, as StateFlows. On creation it subscribes to the CreateOrUpdateNoteEvent channel and
 * starts noteMarkerLauncher. Each event calls refresh, which cancels the previous refresh and
 * groups the notes from noteGroupBuilder by address on the IO dispatcher. It then turns each group
 * into a marker with buildMarker. buildMarker fills one of two shared inflated layouts and renders
 * it to a bitmap, so within a refresh the markers are built one at a time.
 */
package com.seldevex.app.mood.vm

import com.blankj.utilcode.util.SizeUtils

import com.jeremyliao.liveeventbus.LiveEventBus

import android.graphics.Bitmap
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.seldevex.app.mood.databinding.MapFootprintPoint2Binding
import com.seldevex.app.mood.databinding.MapFootprintPoint3Binding
import com.seldevex.map.core.UIMarker
import util.AppContext
import app.glide.BlurImageLoader
import app.glide.ImageTarget
import app.glide.ImageViewUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mood.flow.NoteDetailsLoading
import app.mood.flow.NoteModel
import app.ui.outline.setVisibleWithAnimation
class NoteDetailsViewModel(val noteId: Long) : ViewModel() {

    companion object {
        fun provideFactory(noteId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                NoteDetailsViewModel(noteId) as T
        }
    }

    /**
     * Any payload on the channel triggers a full refresh; the payload itself is not read.
     */
    private val createOrUpdateObserver: (Any) -> Unit = {
        refresh()
    }

    private val eventObserver = Observer(createOrUpdateObserver)

    /**
     * Holds the running refresh so the next one can cancel it, which leaves only the latest
     * refresh publishing markers.
     */
    private var refreshJob: Job? = null

    init {
        // Observers may only be added on the main thread; otherwise the call is posted there.
        val channel = LiveEventBus.get<Any>("CreateOrUpdateNoteEvent")
        val observer = eventObserver
        channel.observeForever(observer)
    }

    private val lazyObserversMap by lazy { HashMap<Int, Bitmap>() }

    /**
     * Starts as NoteDetailsLoading, and nothing in this class writes it again; it is public so
     * outside loaders can set it.
     */
    val mutableState = MutableStateFlow<Any>(NoteDetailsLoading)
    val state = mutableState.asStateFlow()

    private val mutableMarkers = MutableStateFlow<List<UIMarker>>(emptyList())
    val markers = mutableMarkers.asStateFlow()

    /** The notes of the place picked on the map, shown over it; emptied by back. */
    val noteDetails = MutableStateFlow<List<NoteModel>>(emptyList())

    /**
     * A working list that each refresh rebuilds; the flow gets a copy, so a later clear does not
     * change a value already emitted.
     */
    val markerList = arrayListOf<UIMarker>()

    /** The notes the map's markers stand for, as noteMarkerUpdater reloads them. */
    val noteMarkerList = arrayListOf<NoteModel>()

    /**
     * Inflated once against the application context and reused for every marker; with NONE
     * locking, the first access must not race between threads.
     */
    private val lazyFootprint2 =
        lazy(LazyThreadSafetyMode.NONE) {
            MapFootprintPoint2Binding.inflate(
                LayoutInflater.from(AppContext.getContext())
            )
        }

    private val lazyFootprint3 =
        lazy(LazyThreadSafetyMode.NONE) {
            MapFootprintPoint3Binding.inflate(
                LayoutInflater.from(AppContext.getContext())
            )
        }

    /**
     * A 3dp corner radius, converted to pixels once and applied to marker thumbnails after
     * CenterCrop.
     */
    private val throttle =
        RoundedCorners(SizeUtils.dp2px(3f))

    /** Once every member is set: the markers of the day's note places, sent to the map as its state. */
    init {
        viewModelScope.launch { app.mood.flow.noteMarkerLauncher(this@NoteDetailsViewModel) }
    }

    override fun onCleared() {
        val channel = LiveEventBus.get<Any>("CreateOrUpdateNoteEvent")
        val observer = eventObserver
        channel.removeObserver(observer)
        super.onCleared()
    }

    fun refresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Groups are keyed by address; for example, three notes at address A and one at B give
            // two entries, so at most two markers.
            val groups = withContext(Dispatchers.IO) {
                app.mood.flow.noteGroupBuilder(this@NoteDetailsViewModel, noteId).groupBy { it.address }
            }
            markerList.clear()
            groups.entries.forEach { entry ->
                buildMarker(entry)?.let { markerList.add(it) }
            }
            mutableMarkers.value = markerList.toList()
        }
    }

    /**
     * Returns null when the group's first note is at 0.0/0.0. Only the first note's coordinates
     * and id place the marker.
     */
    suspend fun buildMarker(entry: Map.Entry<*, List<NoteModel>>): UIMarker? {
        val firstItem = entry.value.first()
        if (firstItem.latitude == 0.0 && firstItem.longitude == 0.0) {
            return null
        }
        val images = entry.value.flatMap { it.images }
        val footprint2 = lazyFootprint2.value
        // The count badge shows for two or more notes, but its text is set to the note count only
        // in the no-image branch.
        footprint2.text.setVisibleWithAnimation(entry.value.size >= 2)

        // With no images, the marker is the text-only layout showing the first note's content and
        // the number of notes.
        if (images.isEmpty()) {
            footprint2.what.text = firstItem.content
            footprint2.text.text = entry.value.size.toString()
            val bitmap = ImageViewUtils.toBitmap(footprint2.root)
            return UIMarker(2.0f, bitmap, firstItem.latitude, firstItem.longitude, firstItem.id.toLong())
        }

        // Only the group's first image becomes the thumbnail, and this badge counts images, not
        // notes; for example, two notes with three images show 3.
        val item = images.first()
        val footprint3 = lazyFootprint3.value
        footprint3.text.setVisibleWithAnimation(images.size >= 2)
        footprint3.text.text = images.size.toString()
        footprint3.what.text = firstItem.content

        val source = (item as app.entity.ImageEntity).resolvePath()
        // Use the cached thumbnail if present, otherwise load it with Glide and wait for the result.
        val bitmap: Bitmap? = (BlurImageLoader.bitmapCache.value as android.util.LruCache<String, Bitmap>).get(source)
            ?: CompletableDeferred<Bitmap?>().apply {
                Glide.with(AppContext.getContext())
                    .asBitmap()
                    .transform(CenterCrop(), throttle)
                    .override(80)
                    .load(source)
                    .into(ImageTarget(object : app.image.BitmapTarget { override fun updateBitmap(bitmap: Bitmap?) { complete(bitmap) } }, source) as com.bumptech.glide.request.target.Target<Bitmap>)
            }.await()
        // On a null result the shared binding's image is cleared.
        if (bitmap != null) {
            footprint3.image.setImageBitmap(bitmap)
        } else {
            footprint3.image.setImageDrawable(null)
        }

        // The text, content and image views were all set above, so nothing from the previous
        // marker's render carries into this bitmap.
        val markerBitmap = ImageViewUtils.toBitmap(footprint3.root)
        return UIMarker(2.0f, markerBitmap, firstItem.latitude, firstItem.longitude, firstItem.id.toLong())
    }
}
