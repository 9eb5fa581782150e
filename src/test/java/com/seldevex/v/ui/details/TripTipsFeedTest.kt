package com.seldevex.v.ui.details

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.seldevex.datasource.UserSession
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.ui.edit.HotelPoiSearchFragment
import com.seldevex.v.ui.edit.SearchHotelSelectFragment
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.TripTipsEntity
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.travel.schedule.ListHeader
import com.google.gson.JsonObject
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.MainActivity
import org.robolectric.Shadows.shadowOf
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
        val activity = openGuideFeed(9001L, "Kyoto guide", "u-feed", "135.77,35.01", "京都")
        val days = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        AppHost.await { crashes.firstOrNull()?.let { throw it }; days.adapter?.itemCount?.takeIf { it > 0 } }
        crashes.firstOrNull()?.let { throw it }
        assertEquals(2, days.adapter!!.itemCount)
    }

    /** Job 9 from the home itinerary (job 5): a row of the server's plan opens its feed with the plan's header. */
    @Test
    fun itineraryRowOpensPlanFeed() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        AppPreferences.mmkv.encode("uid", "u-plan-feed")
        AppPreferences.mmkv.encode("token", "t-plan-feed")
        AppPreferences.mmkv.encode("login", true)
        val now = System.currentTimeMillis()
        AppHost.server.store.put("plans", 7101L, JsonObject().apply {
            addProperty("uid", "u-plan-feed"); addProperty("planId", 7101L); addProperty("name", "Nara trip")
            addProperty("createTime", now); addProperty("startTime", now + 86_400_000L)
            addProperty("endTime", now + 3 * 86_400_000L); addProperty("peoples", 2); addProperty("travelId", 0L)
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = AppHost.await { main.findViewById<RecyclerView>(2131362901)?.takeIf { it.adapter != null } }
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(list.parent as SwipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppHost.await { list.adapter!!.itemCount.takeIf { it > 0 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val feed = Robolectric.buildActivity(ContainerActivity::class.java, AppHost.await { shadowOf(main).nextStartedActivity }).setup().get()
        val fragment = AppHost.await { feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TripTipsFeedsFragment>().firstOrNull() }
        val header = AppHost.await { crashes.firstOrNull()?.let { throw it }; fragment.headerAdapter.adapter.currentItems().firstOrNull() as ListHeader? }
        assertEquals("Nara trip", header.tripPlan?.name)
        // A plan that neither the device nor the server holds shows no header, and nothing fails.
        val unknown = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
            .putExtra("startDestination", R.id.tripTipsFeedsFragment).putExtra("planId", 7199L).putExtra("travelId", 0L)
        val none = Robolectric.buildActivity(ContainerActivity::class.java, unknown).setup().get()
        val empty = AppHost.await { none.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TripTipsFeedsFragment>().firstOrNull() }
        repeat(3) { AppHost.await { true }; shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
        assertEquals(0, empty.headerAdapter.adapter.itemCount)
        crashes.firstOrNull()?.let { throw it }
    }

    /** Job 14: in a plan's feed, the hotel entry's sheet searches the typed keyword in the guide's city; the row confirmed is saved to the plan. */
    @Test
    fun hotelSheetSavesStayToPlan() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        val now = System.currentTimeMillis()
        db.execSQL("insert or replace into t_trip_plan (uid, plan_id, name, create_time, start_time, end_time, peoples, tips_id) values (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(UserSession.getUid(), 7301L, "Shanghai stay", now, now, now + 86_400_000L, 1, 7302L))
        db.execSQL("insert into t_destination_city (city_name, city_code, last_update_time, tips_id, day) values ('上海', '310000', 0, 7302, 1)")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
            .putExtra("startDestination", R.id.tripTipsFeedsFragment).putExtra("planId", 7301L).putExtra("travelId", 7302L)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val feed = AppHost.await { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TripTipsFeedsFragment>().firstOrNull()?.takeIf { it.view != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        feed.binding.btnHotel.performClick()
        val sheet = AppHost.await { feed.childFragmentManager.findFragmentByTag("SearchHotelSelectFragment") as SearchHotelSelectFragment? }
        val page = AppHost.await { sheet.childFragmentManager.fragments.filterIsInstance<HotelPoiSearchFragment>().firstOrNull()?.takeIf { it.view != null } }
        fun names() = page.poiAdapter.currentItems().map { (it as PoiInfoItem).name }
        AppHost.await { names().takeIf { it.isNotEmpty() } } // the page's first list (its preset keyword's) has come, so it can't cover the typed search's
        sheet.mBinding.searchEdit.setText("饭店")
        assertEquals(listOf("和平饭店", "北京饭店", "西安钟楼饭店"), AppHost.await { crashes.firstOrNull()?.let { throw it }; names().takeIf { it.isNotEmpty() && "上海雅居乐万豪酒店" !in it } })
        val rows = page.binding.recyclerView
        AppHost.await { rows.requestLayout(); rows.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val confirm = AppHost.await { crashes.firstOrNull()?.let { throw it }; ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirmButton) }
        confirm.rootView.findViewById<EditText>(R.id.nameInput)!!.setText("880")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        confirm.performClick()
        val saved = AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            db.query("select address, price from t_schedule_hotel where plan_id=7301").use { c -> if (c.moveToFirst()) listOf(c.getString(0), c.getString(1)) else null }
        }
        assertEquals(listOf("上海市/和平饭店", "880"), saved)
        crashes.firstOrNull()?.let { throw it }
    }
}

/** Saves the places of the guide [tipsId] as the app's t_schedule_destination rows, one per (content id, day from 0). */
internal fun insertGuidePlaces(tipsId: Long, places: List<Pair<Long, Int>>, longLat: String, city: String, cityCode: String = "") {
    val db = AppDatabase.instance!!.openHelper.writableDatabase
    for ((id, day) in places) db.execSQL(
        "insert or replace into t_schedule_destination (content_id, tips_id, day, address, start_date, start_time, end_time, long_lat, city, t_create_time, t_todo_count, t_poi_id, t_city_code, t_sort) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        arrayOf<Any>(id, tipsId, day, "Place $id", "", "", "", longLat, city, 0L, 0, "", cityCode, 0))
}

/** A two-day guide [tipsId] with a place on each day (ids tipsId + 100, + 101), opened in its feed as the app opens it. */
internal fun openGuideFeed(tipsId: Long, name: String, uid: String, longLat: String, city: String): ContainerActivity {
    runBlocking { app.trip.data.TripTipsRepository().getInsertDao().insertTripTips(TripTipsEntity(tipsId = tipsId, name = name, days = 2, uid = uid, createTime = 1L)) }
    insertGuidePlaces(tipsId, listOf(tipsId + 100 to 0, tipsId + 101 to 1), longLat, city)
    val intent = Intent(ApplicationProvider.getApplicationContext(), ContainerActivity::class.java)
        .putExtra("startDestination", R.id.tripTipsFeedsFragment).putExtra("travelId", tipsId).putExtra("name", name)
    return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
}
