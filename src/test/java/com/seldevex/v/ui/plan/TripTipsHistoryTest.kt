/*
 * Robolectric test of the trip guides list, checked through two activity builds. The first build
 * runs with no guides and must show emptyText. After a row is inserted into t_trip_tips, a fresh
 * build must list exactly as many rows as the table holds for the uid. Clicking the first row
 * starts a ContainerActivity, and its nested CreateOrEditTripTipsFragment must carry tips_id 7.
 */
package com.seldevex.v.ui.plan

import android.view.View
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.R
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment

/** "All trip guides" shows the empty view with no guides, then lists the user's guides saved in Room; a row opens its editor. */
@RunWith(RobolectricTestRunner::class)
class TripTipsHistoryTest {
    @Test
    fun listsSavedGuides() {
        val crashes = AppHost.startCatchingCrashes()
        // The first activity below must find no guide under this uid and show its empty view.
        AppPreferences.mmkv.encode("uid", "u-history")
        val empty = Robolectric.buildActivity(TripTipsHistoryListActivity::class.java).setup().get()
        AppHost.await { empty.findViewById<View>(R.id.emptyText)?.takeIf { it.visibility == View.VISIBLE } }
        crashes.firstOrNull()?.let { throw it }
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert or replace into t_trip_tips (tips_id, name, days, uid, create_time) values (?, ?, ?, ?, ?)",
            arrayOf<Any>(7L, "Kyoto", 3, UserSession.getUid(), 1L))
        // The list needs a new activity, because the first one already loaded an empty list.
        val activity = Robolectric.buildActivity(TripTipsHistoryListActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        AppHost.await { list.adapter?.itemCount?.takeIf { it > 0 } }
        crashes.firstOrNull()?.let { throw it }
        // The adapter's count is checked against the table rather than 1, so leftover rows for
        // this uid still match. Only rows with t_delete=0 are counted.
        val saved = AppDatabase.instance!!.openHelper.readableDatabase
            .query("select count(*) from t_trip_tips where uid=? and t_delete=0", arrayOf(UserSession.getUid())).use { it.moveToFirst(); it.getInt(0) }
        assertEquals(saved, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row's click started an activity, which the shadow records; that intent builds the
        // editor screen.
        val editor = Robolectric.buildActivity(ContainerActivity::class.java, AppHost.await { shadowOf(activity).nextStartedActivity }).setup().get()
        // The editor fragment sits in the child fragment manager of a top-level fragment, not in
        // the activity's own manager.
        val fragment = AppHost.await { editor.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CreateOrEditTripTipsFragment>().firstOrNull() }
        // 7 is the tips_id inserted above.
        assertEquals(7L, fragment.travelId)
        crashes.firstOrNull()?.let { throw it }
    }
}
