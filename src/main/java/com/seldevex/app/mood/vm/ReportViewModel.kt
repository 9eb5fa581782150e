/*
 * Builds report data for a report screen by running raw SQL through Room on the report
 * repository's database. loadHeatmap gathers coordinates from the image and location-log tables
 * and pairs them with a marker. loadTopCities turns the ten most-logged addresses into
 * share-of-total rows with fixed colours. On construction, init starts the report refresh in
 * viewModelScope.
 */
package com.seldevex.app.mood.vm

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.seldevex.datasource.local.entities.ReportTop
import com.seldevex.map.core.UIMarker
import app.report.ReportQueryCallable
import app.trip.data.AppServices
import kotlinx.coroutines.launch
import app.mood.flow.Top10Info
import utils.DateUtils
import java.io.Serializable

class ReportViewModel() :
    ViewModel() {
    val repository = AppServices.reportRepository
    /**
     * A 1x1 bitmap created on first use and reused by every heatmap marker.
     */
    val markerIcon: Bitmap by lazy { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }
    val mutableData = MutableLiveData<Serializable?>()
    /**
     * Read-only view of mutableData for observers.
     */
    val data: LiveData<Serializable?> = this.mutableData

    /**
     * Rows hold one entry per city from each table, only where both coordinates are positive;
     * UNION removes exact duplicate rows across the two tables. The result is returned as a Pair,
     * which is Serializable.
     */
    suspend fun loadHeatmap(): Serializable {
        val reportDao = repository.reportDao
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT latitude,longitude,time\n        FROM (\n            select latitude,longitude,city,t_date as time  from t_image \n            where latitude>0 and longitude>0 group by city\n            UNION \n            select latitude,longitude,city,createTime as time from t_location_log \n            where latitude>0 and longitude>0 group by city\n            )\n    ",
            0
        )
        val signal = androidx.room.util.createCancellationSignal()
        // Read query run without a transaction (false) and with a cancellation signal.
        val locations = CoroutinesRoom.execute(reportDao.db, false, signal, ReportQueryCallable(reportDao, query, 9))
        val heatMarker= UIMarker(
            1f,
            markerIcon,
        )
        return Pair((locations as List<*>).toMutableList(), heatMarker)
    }
    suspend fun loadTopCities(): List<Top10Info> {
        val light = Color(android.graphics.Color.parseColor("#01579b"))
        val dark = Color(android.graphics.Color.parseColor("#0277bd"))
        val reportDao = repository.reportDao
        val query = RoomSQLiteQuery.acquire(
            "\n        select city,address,count(1) as count from t_location_log group by address order by  count desc limit 10\n    ",
            0
        )
        val signal = androidx.room.util.createCancellationSignal()
        val arrayList: List<ReportTop> =
            CoroutinesRoom.execute(reportDao.db, false, signal, ReportQueryCallable(reportDao, query, 12)) as List<ReportTop>
        // The total is the sum of the ten returned counts only, so shares are within the top ten.
        // For example, counts 6, 3 and 1 give a total of 10 and shares of 0.6, 0.3 and 0.1.
        val total = arrayList.sumOf { it.count }
        return arrayList.mapIndexedNotNull { _, top ->
            val progress = DateUtils.format(top.count.toFloat() / total).toFloat()
            // Rows whose formatted share reads back as zero are dropped.
            if (progress != 0f) {
                Top10Info(
                    name = top.address,
                    percent = progress,
                    textColor = light,
                    color = dark.copy(alpha = 0.2f),
                    trackColor = dark.copy(alpha = 0.1f),
                    count = top.count
                )
            } else {
                null
            }
        }
    }

    init {
        viewModelScope.launch {
            // The four report loads; ReportLoader sets data to the ReportModel the report screen reads.
            app.mood.flow.ReportRefresh(this@ReportViewModel)(this)
        }
    }
}
