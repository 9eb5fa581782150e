/*
 * Turns stored notes into display rows and saves new notes for one point in time. loadItems reads
 * the repository and returns null when no note exists. Otherwise it groups the notes at the given
 * time into clusters and builds one StayTimeInfo per cluster: a place label, time chips, the
 * images sorted by date, one download request and the total stay time. saveNote fixes and enriches
 * the location first, then builds the entities, processes them and stores the location on the IO
 * dispatcher. The screen reads uiState and screenEffect, which this code exposes but never writes.
 */
package com.seldevex.app.mood.vm

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.PoiSearcher
import com.seldevex.android.base.utils.LabelTextBuilder
import com.seldevex.app.R
import com.seldevex.map.core.LocationPoint
import util.AppContext
import app.util2.durationInSeconds
import app.util2.formatDuration
import app.entity.ImageEntity
import app.textlayout.DateUtils2.FORMAT_HH_MM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import picker.ImageBean
import app.location3.LocationInfo
import app.trip.data.AppServices
import app.trip.data.ImageRepository2
import app.mood.flow.HomeUiState
import app.mood.flow.ImageDownloadRequest
import app.mood.flow.saveNoteLocation
import app.mood.flow.StayTimeInfo
import app.mood.flow.findClusters
import app.textlayout.formatDate

/**
 * Holds no per-request state besides the lazily created repository, so the loadItems and saveNote
 * calls are independent of each other.
 */
class NoteViewAModel : ViewModel() {

    /**
     * Unsynchronized lazy repository, first created by loadItems; the hasAnyNote check and
     * processImages still go through AppServices directly.
     */
    private val cachedSource = lazy(LazyThreadSafetyMode.NONE) {
        AppServices.imageRepository()
    }

    /** One-off messages for the screen: a failed load, or no footprint at the asked time. */
    sealed class ScreenEffect {
        data class Error(val message: String) : ScreenEffect()
        object LocationNotFound : ScreenEffect()
    }

    /**
     * Has no replay or buffer, so an effect emitted while nothing collects is dropped.
     */
    val screenEffect = MutableSharedFlow<ScreenEffect>()

    val mutableState = MutableStateFlow(HomeUiState(true, null, null))
    /**
     * Mirrors mutableState and starts eagerly, so uiState.value is usable at once; updates must be
     * written to mutableState.
     */
    val uiState = mutableState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        mutableState.value
    )

    suspend fun loadItems(time: Long): List<StayTimeInfo>? {
        // A null result means the repository has no note at all, while an empty list means there
        // are notes but no clusters at this time.
        if (!AppServices.imageRepository().hasAnyNote()) {
            return null
        }

        // The same value is passed as both bounds, so only clusters matching this single time are
        // returned.
        val clusters = cachedSource.value.findClusters(time, time)

        val results = mutableListOf<StayTimeInfo>()

        clusters.forEach { cluster ->
            val poi = cluster.centerPoint
            val address = poi.address

            // With a non-empty address, the label is the address followed by a fixed suffix;
            // otherwise it is a fixed fallback text in the trip_error color.
            val startTxt = LabelTextBuilder().apply {
                if (address.isNotEmpty()) {
                    append(address)
                    textColor = Color.BLACK
                    append("附近")
                    textColor = Color.LTGRAY
                } else {
                    append("未能获取到地点")
                    textColor = ContextCompat.getColor(AppContext.getApp(), R.color.trip_error)
                }
            }.build()

            // One label per distinct HH:mm time of the stay
            val endTxt = LabelTextBuilder().apply {
                (poi.data as List<ImageEntity>)
                    .distinctBy { it.date.formatDate(FORMAT_HH_MM) }
                    .forEach {
                        append(it.date.formatDate(FORMAT_HH_MM))
                        textColor = Color.parseColor("#1E7D43")
                        backgroundColor = Color.parseColor("#33207f4c")
                        cornerRadius = 10
                        borderWidth = 10f
                        bold()
                        maxLines = 2
                        marginStart = 15
                    }
            }.build()

            // Images with an empty path are dropped before sorting, so the markers and points
            // count only images that can be loaded.
            val list = (poi.data as List<ImageEntity>)
                .filter { it.path.isNotEmpty() }
                .sortedBy { it.date }
                .toMutableList()

            // Only the last image is requested; index is its position in the full list
            val markers = list.takeLast(1).map {
                // Equals list.size - 1, for example 3 for four images; an empty list yields no
                // marker.
                val index = list.size - list.takeLast(1).size
                ImageDownloadRequest(index, it, "", it.path)
            }

            // Adds up the durations of all cluster points: durations of 120 and 0 seconds give
            // 120, which is then formatted, while a total of 0 gives an empty string.
            val info =
                cluster.points.sumOf { it.durationInSeconds() }.takeIf { it != 0L }?.formatDuration()
                    .orEmpty()
            results.add(
                StayTimeInfo(
                    timestamp = poi.time,
                    start = startTxt,
                    end = endTxt,
                    points = list,
                    markers = markers,
                    stayTime = info
                )
            )
        }

        return results
    }


    suspend fun saveNote(
        content: String,
        location: LocationInfo?,
        images: ArrayList<ImageBean>,
        from: Int,
        time: Long
    ): Boolean {
        if (location != null) {
            // Pass the stored coordinates through LocationPoint and write them back
            val latLong = location.latLong
            // The coordinates go through LocationPoint and are written back into the same latLong,
            // which mutates the caller's location before PoiSearcher enriches it.
            val point = LocationPoint(latLong.latitude, latLong.longitude)
            latLong.longitude = point.longitude
            latLong.latitude = point.latitude
            PoiSearcher.enrichPoint(location)
        }
        // Without images, one entity carries only the text, place and time; with images, one
        // entity is made per image.
        val entities = if (images.isEmpty()) {
            // Without a location, the coordinates are 0.0 and the name and city are empty; from is
            // always 1, and the from parameter becomes noteId.
            arrayListOf(
                ImageEntity(
                    longitude = location?.latLong?.longitude ?: 0.0,
                    latitude = location?.latLong?.latitude ?: 0.0,
                    name = location?.address.orEmpty(),
                    date = time,
                    content = content,
                    addTime = time / 1000,
                    from = 1,
                    noteId = from.toLong(),
                    city = location?.city.orEmpty()
                )
            )
        } else {
            images.map {
                ImageEntity(
                    url = it.url,
                    uri = it.originalUrl,
                    width = it.width,
                    height = it.height,
                    longitude = location?.latLong?.longitude ?: 0.0,
                    latitude = location?.latLong?.latitude ?: 0.0,
                    name = location?.address.orEmpty(),
                    date = time,
                    content = content,
                    addTime = time / 1000,
                    from = 1,
                    noteId = from.toLong(),
                    city = location?.city.orEmpty()
                )
            }
        }

        // The entities are processed before the location is saved; the location is saved on the IO
        // dispatcher even when it is null.
        AppServices.imageRepository().processImages(entities)
        withContext(Dispatchers.IO) {
            saveNoteLocation(location)
        }
        // The result is always true on return; any failure has to surface as an exception.
        return true
    }
}
