package com.seldevex.v.ui.road

import android.os.Looper
import android.view.View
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

/** Job 23: opening the road book drawer lists the user's road books. */
@RunWith(RobolectricTestRunner::class)
class RoadBookMapTest {
    @Test
    fun drawerListsRoadBooks() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        val now = System.currentTimeMillis()
        db.execSQL("insert or replace into t_road_book (id, book_id, route, uid, cover_url, title, createTime, updateTime) values (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(2301L, "rb-2301", "[]", UserSession.getUid(), "", "Sichuan road", now, now))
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
    }
}
