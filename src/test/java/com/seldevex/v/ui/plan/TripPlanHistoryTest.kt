package com.seldevex.v.ui.plan

import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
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
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert or replace into t_trip_plan (uid, plan_id, name, create_time, start_time, end_time, peoples, tips_id) values (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(UserSession.getUid(), 9L, "Kyoto 2025", 1L, 1L, 2L, 2, 7L))
        val activity = Robolectric.buildActivity(TripPlanHistoryListActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        AppHost.await { list.adapter?.itemCount?.takeIf { it > 0 } }
        crashes.firstOrNull()?.let { throw it }
        assertTrue(list.adapter!!.itemCount >= 1)
    }
}
