package com.seldevex.v.ui.main

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.MainActivity
import com.seldevex.v.ui.main.cells.ItineraryRecentCellView
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Pulling the signed-in home list fetches v1/api/home/itinerary; the server's 2-day plan shows as 2 day rows, its first day's places as markers on the row's map and as the rows of its place list; a pull after they are deleted leaves the map bare. */
@RunWith(RobolectricTestRunner::class)
class HomeItineraryTest {
    companion object {
        private const val TRIP_LIST = 2131362901
        private const val DAY = 86_400_000L
    }

    @Test
    fun pullListsServerPlan() {
        val crashes = AppHost.startCatchingCrashes()
        AppHost.signIn("u-home", "t-home")
        val now = System.currentTimeMillis()
        AppHost.server.store.put("plans", 7001L, JsonObject().apply {
            addProperty("uid", "u-home"); addProperty("planId", 7001L); addProperty("name", "Kyoto trip")
            addProperty("createTime", now); addProperty("startTime", now + DAY)
            addProperty("endTime", now + 3 * DAY); addProperty("peoples", 2); addProperty("travelId", 7002L)
        })
        for (id in 7003L..7004L) AppHost.server.store.put("contents", id, JsonObject().apply { // two places on day 1
            addProperty("contentId", id); addProperty("tipsId", 7002L); addProperty("day", 1); addProperty("address", "Place $id")
            for (k in listOf("startDate", "startTime", "endTime", "poiId", "cityCode")) addProperty(k, "")
            addProperty("longLat", "135.7${id % 10},35.0"); addProperty("city", "Kyoto"); addProperty("createTime", now); addProperty("sort", 0)
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = AppHost.await { main.findViewById<RecyclerView>(TRIP_LIST)?.takeIf { it.adapter != null } }
        val refresh = list.parent as SwipeRefreshLayout
        // The user pulls the list down: SwipeRefreshLayout calls its listener.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val rows = AppHost.await { list.adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals("one row per trip day", 2, rows)
        val day1 = AppHost.await { list.findViewHolderForAdapterPosition(0) as? ItineraryRecentCellView }
        assertEquals("one marker per place", 2, day1.binding.mapView.mAMapView.mAMapView.map.mapScreenMarkers.size)
        // the row shows its map, and below it the day's places, once the list's fade has ended
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("map shown", day1.binding.mapView.height > 0)
        assertTrue("places shown", day1.binding.tipsList.isShown && day1.binding.tipsList.height > 0 && day1.binding.tipsList.childCount == 2)
        // day 1's places are deleted, here and on the server, and the user pulls again: the row's map keeps none of them
        for (id in 7003L..7004L) AppHost.server.store.remove("contents", id)
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL("DELETE FROM t_schedule_destination WHERE tips_id = ?", arrayOf<Any>(7002L))
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val emptied = AppHost.await { (list.findViewHolderForAdapterPosition(0) as? ItineraryRecentCellView)?.takeIf { it.adapter3.itemCount == 0 } }
        assertEquals("no markers left", 0, emptied.binding.mapView.mAMapView.mAMapView.map.mapScreenMarkers.size)
        crashes.firstOrNull()?.let { throw it }
    }
}
