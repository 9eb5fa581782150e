package com.seldevex.v.ui.details

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.TripTipsEntity
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 10: the details screen's share entry opens the long-image preview with one row per day of the guide. */
@RunWith(RobolectricTestRunner::class)
class ShareGuideImageTest {
    @Test
    fun sharePreviewShowsDays() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        runBlocking { app.trip.data.TripTipsRepository().getInsertDao().insertTripTips(TripTipsEntity(tipsId = 9501L, name = "Lhasa guide", days = 2, uid = "u-share", createTime = 1L)) }
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        for ((id, day) in listOf(9511L to 0, 9512L to 1)) db.execSQL(
            "insert or replace into t_schedule_destination (content_id, tips_id, day, address, start_date, start_time, end_time, long_lat, city, t_create_time, t_todo_count, t_poi_id, t_city_code, t_sort) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(id, 9501L, day, "Place $id", "", "", "", "91.1,29.6", "拉萨", 0L, 0, "", "", 0))
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
            .putExtra("startDestination", R.id.tripTipsFeedsFragment).putExtra("travelId", 9501L).putExtra("name", "Lhasa guide")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val feed = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        AppHost.await { crashes.firstOrNull()?.let { throw it }; feed.adapter?.itemCount?.takeIf { it > 0 } }
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_share, 0)
        AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            activity.window.decorView.findViewById<RecyclerView>(R.id.shareList)?.adapter?.itemCount?.takeIf { it == 2 }
        }
    }
}
