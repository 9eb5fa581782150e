package com.seldevex.v.ui.details

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.TripTipsEntity
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 9: the feed of a guide without a plan shows one day flag per day of its places. */
@RunWith(RobolectricTestRunner::class)
class TripTipsFeedTest {
    @Test
    fun showsDaysOfGuideWithoutPlan() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        runBlocking { app.trip.data.TripTipsRepository().getInsertDao().insertTripTips(TripTipsEntity(tipsId = 9001L, name = "Kyoto guide", days = 2, uid = "u-feed", createTime = 1L)) }
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        for ((id, day) in listOf(9101L to 0, 9102L to 1)) db.execSQL(
            "insert or replace into t_schedule_destination (content_id, tips_id, day, address, start_date, start_time, end_time, long_lat, city, t_create_time, t_todo_count, t_poi_id, t_city_code, t_sort) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(id, 9001L, day, "Place $id", "", "", "", "135.77,35.01", "京都", 0L, 0, "", "", 0))
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
            .putExtra("startDestination", R.id.tripTipsFeedsFragment).putExtra("travelId", 9001L).putExtra("name", "Kyoto guide")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val days = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        AppHost.await { crashes.firstOrNull()?.let { throw it }; days.adapter?.itemCount?.takeIf { it > 0 } }
        crashes.firstOrNull()?.let { throw it }
        assertEquals(2, days.adapter!!.itemCount)
    }
}
