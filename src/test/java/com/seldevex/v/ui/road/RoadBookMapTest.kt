package com.seldevex.v.ui.road

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.sylavia.map.sdk.AppMapView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Opening the road book drawer lists the user's road books; picking one puts its route on the map (a marker at
 * each point, the line through them) and its title in the search box. Nothing in the app opens this screen.
 */
@RunWith(RobolectricTestRunner::class)
class RoadBookMapTest {
    @Test
    fun pickedRoadBookShowsItsRoute() {
        val crashes = AppHost.startCatchingCrashes()
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        val now = System.currentTimeMillis()
        db.execSQL("insert or replace into t_road_book (id, book_id, route, uid, cover_url, title, createTime, updateTime) values (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(2301L, "rb-2301", ROUTE, UserSession.getUid(), "", "Sichuan road", now, now))
        val activity = Robolectric.buildActivity(RoadBookMainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnSlidePanel)!!.performClick()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)!!
        val list = activity.findViewById<RecyclerView>(R.id.rvRoadList)!!
        val count = AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawer.computeScroll()
            (list.adapter as? SimpleCellDelegateAdapter)?.itemCount?.takeIf { it > 0 }
        }
        assertEquals(1, count)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 1600)
        // The row ignores taps within 200 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.getChildAt(0)!!.performClick()
        val map = activity.findViewById<AppMapView>(R.id.mapView)!!
        val line = AppHost.await { crashes.firstOrNull()?.let { throw it }; map.mAMapView.polylineLayer.polylines.firstOrNull() }
        assertEquals(listOf(30.67 to 104.06, 30.05 to 101.96, 29.65 to 91.11), line.points.map { it.latitude to it.longitude })
        assertEquals(3, map.mAMapView.mAMapView.map.mapScreenMarkers.size)
        assertEquals("Sichuan road", activity.findViewById<TextView>(R.id.inputKeyword)!!.text.toString())
    }

    private companion object {
        /** Two legs, Chengdu to Kangding to Lhasa, points written "longitude,latitude". */
        const val ROUTE = "[{\"startName\":\"成都\",\"endName\":\"康定\",\"startPoint\":\"104.06,30.67\",\"endPoint\":\"101.96,30.05\"}," +
            "{\"startName\":\"康定\",\"endName\":\"拉萨\",\"startPoint\":\"101.96,30.05\",\"endPoint\":\"91.11,29.65\"}]"
    }
}
