package com.seldevex.app.mood.vm

import androidx.collection.MutableScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import strings.orDefault
import app.textlayout.DateUtils2
import app.trip.data.AppServices
import app.trip.data.ImageRepository as RoadBookDaoImpl
import app.trip.data.TrackRepository
import app.trip.data.getMonthsOfYear
import app.utils.TimeParser
import com.seldevex.datasource.vo.ReportItemInfo
import com.seldevex.map.core.LocationPoint

class FootNoteViewModel : ViewModel() {

    private val roadBookDao: RoadBookDaoImpl = AppServices.imageRepository()
    val repository: TrackRepository = AppServices.trackRepository()
    /** The repository the day's trip state loads from (FootNoteMarkerFlow hands it to TripPlanDetailLoader). */
    val dateState: TrackRepository get() = repository

    val reportMap = mutableMapOf<String, Long>()

    val trackIdCache = mutableMapOf<String, ArrayList<Long>>()

    //举报列表
    val mutableReports = MutableLiveData<List<Any?>>()
    val reports: LiveData<List<Any?>> = mutableReports

    val mutableSelection = MutableLiveData<List<Any?>>()
    val selection: LiveData<List<Any?>> = mutableSelection

    val cache: MutableScatterMap<String, Any> = mutableScatterMapOf()

    /** The track point groups of each day already queried for the day summaries, by day label. */
    val cacheById = mutableMapOf<String, List<Any?>>()

    /** The track point groups of each day already queried for the track markers, by day label. */
    val cacheByKey = mutableMapOf<String, List<Any?>>()

    //加载举报数据
    suspend fun loadReports(trackId: Long): List<ReportItemInfo> {
        // Entries with an empty name are dropped, addTime fills both time fields, and a missing
        // typeName becomes an empty string.
        val infoList = roadBookDao.loadAllImagesOfDay(trackId).filterNot { entity -> entity.name.isEmpty() }
            .map { entity ->
                ReportItemInfo(
                    entity.name,
                    "",
                    0F,
                    entity.addTime,
                    entity.addTime,
                    LocationPoint(entity.latitude, entity.longitude),
                    0L,
                    entity.city.orDefault("")
                )
            }
        return infoList
    }

    //加载轨迹数据
    suspend fun queryReports(date: String) =
        repository.getMonthsOfYear(DateUtils2.toQueryRange(TimeParser.parse(date, DateUtils2.FORMAT_QUERY)))

    //释放数据
    override fun onCleared() {
        super.onCleared()
        // Drops cached objects when the ViewModel is destroyed.
        cache.clear()
    }

    /** The text of one of the day's notes of [time], picked at random; empty when the day has none. */
    fun loadRandomFootNote(time: Long): LiveData<String> = androidx.lifecycle.liveData(kotlinx.coroutines.Dispatchers.IO) {
        val notes = AppServices.imageRepository().loadImagesOfDay(time)
            .mapNotNull { it.content }
            .filter { it.isNotBlank() }
            .distinct()
        emit(if (notes.isEmpty()) "" else notes.random())
    }

    /**
     * The footprint figures of the day of [time] (distance, place names, photos, stay seconds)
     * with the day's stays.
     */
    fun footnoteMarker(time: Long): LiveData<Pair<app.trip.ReportDataInfo, List<ReportItemInfo>>> =
        androidx.lifecycle.liveData(kotlinx.coroutines.Dispatchers.IO) {
            val stays = repository.getReportItems(time)
            val info = app.trip.data.DayRangeSummaryLoader(repository, time).load().second
            emit(info.copy(stayTime = stays.sumOf { it.totalTime }) to stays)
        }

    /**
     * The places of the day of [time]: its track stays, or the places of its notes when the track
     * has none, paired with the places of its notes.
     */
    fun getAllFootNote(time: Long): LiveData<Pair<List<ReportItemInfo>, List<ReportItemInfo>>> =
        androidx.lifecycle.liveData(kotlinx.coroutines.Dispatchers.IO) {
            val notes = loadReports(time)
            emit(repository.getReportItems(time).ifEmpty { notes } to notes)
        }

    /** The footprint figures of the day of [time] with its stays, for the details map (the same as [footnoteMarker]). */
    fun queryNote(time: Long): LiveData<Pair<app.trip.ReportDataInfo, List<ReportItemInfo>>> = footnoteMarker(time)

    /** The footprint figures of the day of [time] with the day's note photos, for the day's list. */
    fun observeNotes(time: Long): LiveData<Pair<app.trip.ReportDataInfo, List<app.entity.ImageEntity>>> =
        androidx.lifecycle.liveData(kotlinx.coroutines.Dispatchers.IO) {
            val info = app.trip.data.DayRangeSummaryLoader(repository, time).load().second
            emit(info to AppServices.imageRepository().loadImagesOfDay(time))
        }
}
