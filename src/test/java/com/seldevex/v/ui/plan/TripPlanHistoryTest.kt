package com.seldevex.v.ui.plan

import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import android.view.View
import android.widget.TextView
import com.seldevex.v.R
import host.AppHost
import host.windowBounds
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 18: "Past trip plans" lists the plans saved in Room. */
@RunWith(RobolectricTestRunner::class)
class TripPlanHistoryTest {
    @Test
    fun listsSavedPlans() {
        val crashes = AppHost.startCatchingCrashes()
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert or replace into t_trip_plan (uid, plan_id, name, create_time, start_time, end_time, peoples, tips_id) values (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(UserSession.getUid(), 9L, "Kyoto 2025", 1L, 1L, 2L, 2, 7L))
        val activity = Robolectric.buildActivity(TripPlanHistoryListActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        AppHost.await { list.adapter?.itemCount?.takeIf { it > 0 } }
        crashes.firstOrNull()?.let { throw it }
        assertTrue(list.adapter!!.itemCount >= 1)
        // A row shows the plan's name above its dates, not stacked on them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val name = row.findViewById<TextView>(R.id.titleText)!!
        assertTrue(name.text.isNotEmpty() && name.windowBounds().bottom <= row.findViewById<View>(R.id.subtitleText)!!.windowBounds().top)
    }
}
