package com.seldevex.app.galvedex

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ui.outline.htmlToTrimmedText
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.seldevex.app.galvedex.vm.UINote
import com.seldevex.app.mood.allViews
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity
import host.AppHost
import host.windowBounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A trip's note is written from the trip: the itinerary list opens the trip's feed, whose "游记" item opens
 * the editor on a new note built from the trip (a trip with no places yet: one empty row); a title and a paragraph
 * ("添加内容") are written and the save item stores the note under the trip's plan id. The header's date, figures and
 * cover open their pickers.
 */
@RunWith(RobolectricTestRunner::class)
class TravelNoteCreateTest {
    @Test
    fun newNoteFromTheTripIsWrittenAndSaved() {
        val crashes = AppHost.startCatchingCrashes()
        AppPreferences.putString("uid", "u1")
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert or replace into t_trip_plan (uid, plan_id, name, create_time, start_time, end_time, peoples, tips_id) values (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(UserSession.getUid(), 58L, "杭州两日", 1L, 1L, 2L, 2, 5800L))
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        fun tap(root: View, text: String) {
            var v = AppHost.await { idle(); findText(root, text) }
            while (!v.hasOnClickListeners()) v = v.parent as View
            v.performClick()
        }

        val plans = Robolectric.buildActivity(TripPlanHistoryListActivity::class.java).setup().get()
        AppHost.await { idle(); plans.binding.recyclerView.getChildAt(0) }.findViewById<View>(com.seldevex.v.R.id.cardView)!!.performClick() // the plan's card
        // The feed is resumed but not drawn: its plan header row (CellFactory 29, a ListHeader) has no cell yet.
        val feed = Robolectric.buildActivity(ContainerActivity::class.java, AppHost.await { shadowOf(plans).nextStartedActivity })
            .create().start().postCreate(null).resume().get()
        val feedBar = AppHost.await { idle(); allViews(feed.window.decorView).filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(R.id.editIcon)?.isVisible == true } }
        feedBar.menu.performIdentifierAction(R.id.editIcon, 0)
        val activity = Robolectric.buildActivity(GalveDexMainActivity::class.java, AppHost.await { shadowOf(feed).nextStartedActivity }).setup().get()
        val editor = AppHost.await {
            idle()
            activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<FragmentTravelNoteCreate>()?.firstOrNull()?.takeIf { it.currentNote != null }
        }
        // The header: a tap on the date picks it, one on the figures (on their layer) edits them; the "封面" item picks a cover.
        val texts = { allViews(editor.requireView()).filterIsInstance<TextView>() }
        AppHost.await { idle(); texts().firstOrNull { it.text.contains("年") } }.performClick()
        (AppHost.await { idle(); editor.childFragmentManager.findFragmentByTag("PickDateAndDayBottomSheet") } as DialogFragment).dismiss()
        val people = texts().first { it.text.startsWith("出行人数") }.windowBounds()
        allViews(editor.requireView()).last { it.hasOnClickListeners() && it.windowBounds().contains(people.centerX(), people.centerY()) }.performClick()
        AppHost.await { idle(); activity.window.decorView.findViewById<View>(R.id.budgetInput)?.takeIf { it.isShown } }
        val bar = editor.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        bar.menu.performIdentifierAction((0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "封面" }.itemId, 0)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, AppHost.await { shadowOf(activity).nextStartedActivity }.component?.className)
        AppHost.await { idle(); editor.requireView().findViewById<EditText>(R.id.titleText_2) }.setText("西湖之旅")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the add button's 200 ms double-tap guard
        val rows = editor.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        rows.scrollToPosition(rows.adapter!!.itemCount - 1) // the user scrolls to the note's end
        tap(editor.requireView(), "添加内容")
        val input = AppHost.await { idle(); editor.childFragmentManager.fragments.filterIsInstance<PopupContentInput>().firstOrNull()?.takeIf { it.isResumed } }
        // The input sheet lies below the editor's top bar, not over it.
        val barBottom = editor.requireView().findViewById<Toolbar>(R.id.toolbar)!!.windowBounds().bottom
        assertTrue(AppHost.await { idle(); input.mBinding.etContent.windowBounds().takeIf { it.height() > 0 } }.top >= barBottom)
        input.mBinding.etContent.setText("湖边散步")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        input.mBinding.btnSubmit.performClick()
        AppHost.await { idle(); findText(editor.requireView(), "湖边散步") }
        editor.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_edit, 0)
        val planId = AppHost.await { // the saved note holds the written title and paragraph, under the trip's plan id
            AppDatabase.instance!!.openHelper.readableDatabase.query("select plan_id, content from t_travel_note where uid = 'u1' and title = '西湖之旅'", arrayOf())
                .use { c -> if (c.moveToFirst()) c.getString(0).takeIf { GsonUtils.fromJson(c.getString(1), UINote::class.java).contents.any { it.text.htmlToTrimmedText().toString() == "湖边散步" } } else null }
        }
        assertEquals("58", planId)
        crashes.firstOrNull()?.let { throw it }
    }
}
