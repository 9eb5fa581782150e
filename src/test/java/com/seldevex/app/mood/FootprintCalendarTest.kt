package com.seldevex.app.mood

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.entity.ImageEntity
import app.trip.data.AppServices
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.app.mood.dialog.SelectCalendarWithMarkPopup
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/**
 * The mood home's "更多" lists the months with footprints; a month picked there becomes the home's day and the menu closes. The date
 * opens the calendar of the months with notes; a day picked there becomes the home's day.
 */
@RunWith(RobolectricTestRunner::class)
class FootprintCalendarTest {
    @Test
    fun monthPickedInMenu() {
        val crashes = AppHost.startCatchingCrashes()
        val march10 = Calendar.getInstance().apply { set(2025, Calendar.MARCH, 10, 12, 0) }.timeInMillis
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert or replace into t_location_log (id, longitude, latitude, address, createTime, updateTime, city) values (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(5001L, 120.1, 30.2, "西溪湿地", march10, march10 + 600_000L, "杭州市"))
        val (main, home) = openMoodHome()
        (home.binding as MoodFragmentNew2NoteLayoutBinding).bottomSheetPopmenu.performClick()
        val month = frame {
            crashes.firstOrNull()?.let { throw it }
            allViews(main.window.decorView).filterIsInstance<ViewRootForTest>().filter { (it as View).width > 0 && (it as View).height > 0 }.firstNotNullOfOrNull { root -> // laid out
                // a frame as the display draws it: Compose lays out its pending changes when drawn
                (root as View).draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
                find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "2025-03" } } }
        }
        month.config[SemanticsActions.OnClick].action!!.invoke()
        val picked = frame { Calendar.getInstance().apply { timeInMillis = home.selectedDateMillis }.takeIf { it.get(Calendar.YEAR) == 2025 } }
        assertEquals(Calendar.MARCH, picked.get(Calendar.MONTH))
        frame { (!home.moodCalendarDataPopMenu.isShowing).takeIf { it } } // the pick closes the menu
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun dayPickedInCalendarPopup() {
        val crashes = AppHost.startCatchingCrashes()
        val today = Calendar.getInstance()
        val note = ImageEntity(name = "西湖", date = today.timeInMillis, content = "日历里的一天", noteId = 0)
        runBlocking { AppServices.imageRepository().processImages(listOf(note)) }
        try {
            val (_, home) = openMoodHome()
            (home.binding as MoodFragmentNew2NoteLayoutBinding).dateText.performClick()
            val popup = frame { home.childFragmentManager.findFragmentByTag("SelectCalendarWithMarkPopup") as SelectCalendarWithMarkPopup? }
            val cell = AppHost.await { // the months load from the notes, which takes a while on a loaded machine
                crashes.firstOrNull()?.let { throw it }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                val root = popup.dialog?.window?.decorView ?: return@await null
                // a frame as the display draws it: Compose lays out its pending changes when drawn
                root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
                composeRoot(root)?.let { find(it) { n -> n.config.getOrNull(SemanticsActions.OnClick) != null
                    && n.config.getOrNull(SemanticsProperties.Text).orEmpty().firstOrNull()?.text == "1" } } // the month's first day
            }
            home.setSelectedDate(0L, false)
            cell.config[SemanticsActions.OnClick].action!!.invoke()
            val picked = frame { Calendar.getInstance().apply { timeInMillis = home.selectedDateMillis }.takeIf { home.selectedDateMillis != 0L } }
            assertEquals(listOf(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1), listOf(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)))
            crashes.firstOrNull()?.let { throw it }
        } finally {
            repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) } // the popup's ends run within the test
            AppDatabase.instance!!.openHelper.writableDatabase.execSQL("delete from t_image where t_content = ?", arrayOf<Any>("日历里的一天"))
        }
    }

    @Test
    fun turnedScreenClosesCalendarPopup() {
        val crashes = AppHost.startCatchingCrashes()
        val (main, home) = openMoodHome()
        (home.binding as MoodFragmentNew2NoteLayoutBinding).dateText.performClick()
        frame { home.childFragmentManager.findFragmentByTag("SelectCalendarWithMarkPopup")?.takeIf { it.isResumed } }
        main.recreate() // as a turn of the screen does: the popup comes back without the day callback its opener gave it
        val turned = frame { crashes.firstOrNull()?.let { throw it }
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<FragmentActivity>().firstOrNull { it !== main } }
        val newHome = frame { turned.supportFragmentManager.fragments.filterIsInstance<NotesFragmentA>().firstOrNull()?.takeIf { it.isResumed } }
        assertNull(newHome.childFragmentManager.findFragmentByTag("SelectCalendarWithMarkPopup"))
        crashes.firstOrNull()?.let { throw it }
    }
}
