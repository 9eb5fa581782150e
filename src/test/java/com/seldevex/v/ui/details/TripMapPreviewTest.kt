package com.seldevex.v.ui.details

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 16: the trip map preview shows one day tag per day of the guide that has places. */
@RunWith(RobolectricTestRunner::class)
class TripMapPreviewTest {
    @Test
    fun showsDaysOfGuide() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        for ((id, day) in listOf(51L to 0, 52L to 1)) db.execSQL(
            "insert or replace into t_schedule_destination (content_id, tips_id, day, address, start_date, start_time, end_time, long_lat, city, t_create_time, t_todo_count, t_poi_id, t_city_code, t_sort) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(id, 61L, day, "Place $id", "", "", "", "116.39,39.9", "北京市", 0L, 0, "", "110000", 0))
        val intent = Intent(ApplicationProvider.getApplicationContext(), TripAllMapPreviewActivity::class.java)
            .putExtra("travelId", 61L)
        val activity = Robolectric.buildActivity(TripAllMapPreviewActivity::class.java, intent).setup().get()
        val days = activity.binding.summaryRv
        AppHost.await { crashes.firstOrNull()?.let { throw it }; days.adapter?.itemCount?.takeIf { it > 0 } }
        crashes.firstOrNull()?.let { throw it }
        assertEquals(2, days.adapter!!.itemCount)
    }
}
