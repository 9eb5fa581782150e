/*
 * Robolectric tests of the past trip plans list. Each test writes a plan row straight into
 * t_trip_plan under UserSession's uid, builds TripPlanHistoryListActivity, and waits until the
 * adapter has rows. It then measures and lays out the RecyclerView at 1080×1920 by hand, so that
 * view holders exist. The first test checks where the title sits in a row; the second drives a
 * swipe and reads the SlideLayout's state.
 */
package com.seldevex.v.ui.plan

import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.seldevex.android.base.views.slide.SlideLayout
import com.seldevex.v.R
import host.AppHost
import host.windowBounds
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** "Past trip plans" lists the plans saved in Room. */
@RunWith(RobolectricTestRunner::class)
class TripPlanHistoryTest {
    @Test
    fun listsSavedPlans() {
        val crashes = AppHost.startCatchingCrashes()
        // With "insert or replace", a rerun that hits a row already holding the same key
        // overwrites that row instead of failing on the conflict.
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert or replace into t_trip_plan (uid, plan_id, name, create_time, start_time, end_time, peoples, tips_id) values (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(UserSession.getUid(), 9L, "Kyoto 2025", 1L, 1L, 2L, 2, 7L))
        val activity = Robolectric.buildActivity(TripPlanHistoryListActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        // The block gives null until the adapter holds a row, so the wait ends only once the list
        // has loaded.
        AppHost.await { list.adapter?.itemCount?.takeIf { it > 0 } }
        // Checked after the load, so a crash thrown while the list fills fails the test here.
        crashes.firstOrNull()?.let { throw it }
        // The test uses ">= 1" because plan 9 is never deleted and the table may hold other rows
        // too.
        assertTrue(list.adapter!!.itemCount >= 1)
        // A row shows the plan's name above its dates, not stacked on them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Without this pass the list may have bound no holder, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val name = row.findViewById<TextView>(R.id.titleText)!!
        // The title's bottom must be at or above the subtitle's top, so any overlap fails; an
        // empty title fails too.
        assertTrue(name.text.isNotEmpty() && name.windowBounds().bottom <= row.findViewById<View>(R.id.subtitleText)!!.windowBounds().top)
    }

    /** A plan's row swiped left from its edge, beside its card, settles open on 删除. */
    @Test
    fun rowSwipedFromEdgeOpens() {
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        db.execSQL(
            "insert or replace into t_trip_plan (uid, plan_id, name, create_time, start_time, end_time, peoples, tips_id) values (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(UserSession.getUid(), 9181L, "Osaka 2025", 1L, 1L, 2L, 2, 7L))
        val list = Robolectric.buildActivity(TripPlanHistoryListActivity::class.java).setup().get().binding.recyclerView
        AppHost.await { list.adapter?.itemCount?.takeIf { it > 0 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as SlideLayout
        // The touch starts 4 px inside the row's right edge, at half its height; for example, a
        // row ending at 1080 gives x = 1076.
        val (r, y) = row.right - 4f to row.top + row.height / 2f
        // DOWN at the edge, MOVE 40 px left, then 400 px left, and UP there.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to r, MotionEvent.ACTION_MOVE to r - 40, MotionEvent.ACTION_MOVE to r - 400, MotionEvent.ACTION_UP to r - 400))
            list.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))
        // The row is removed before the assertion, so it is gone even when the check fails.
        db.execSQL("delete from t_trip_plan where plan_id = 9181")
        assertTrue(row.opened)
    }
}
