/*
 * Checks the travel report three ways: seeded location rows put their address on the report, an
 * emptied location log still lets the report open, and one log day plus one photo day count as two
 * days. Each test writes rows into the app database through its open helper and opens the report
 * with openReport. It then reads the Compose tree's text for the expected figure. Crashes gathered
 * by AppHost.startCatchingCrashes are rethrown inside each wait and again at the end, so a crash
 * fails the test with its own error.
 */
package com.seldevex.app.mood

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.entity.ImageEntity
import app.trip.data.AppServices
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The mood home's "报告" opens the travel report, which lists the most visited place of the location log; with no
 * footprints yet (a new user) it opens on an empty map.
 */
@RunWith(RobolectricTestRunner::class)
class TravelReportTest {
    @Test
    fun reportShowsTopPlace() {
        val crashes = AppHost.startCatchingCrashes()
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        // Three rows share one address and one point, so that place is the most visited one.
        // "insert or replace" lets a rerun with the same ids overwrite the rows instead of failing
        // on the key. Adding the id to createTime gives each row its own time.
        for (id in 4801L..4803L) db.execSQL(
            "insert or replace into t_location_log (id, longitude, latitude, address, createTime, updateTime, city) values (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(id, 109.5, 18.2, "天涯海角景区", 1_765_872_000_000L + id, 0L, "三亚市"))
        val activity = openReport()
        val root = frame { composeRoot(activity.window.decorView) }
        frame {
            crashes.firstOrNull()?.let { throw it }
            // The first crash caught so far is rethrown here, so a crash shows as itself rather
            // than as missing text.
            find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "天涯海角景区" } }
        }
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun reportWithoutFootprintsOpens() {
        val crashes = AppHost.startCatchingCrashes()
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        // Removes every log row, and every photo with a positive latitude and longitude, so no
        // footprint is left. Photos at zero or negative coordinates stay.
        db.execSQL("delete from t_location_log")
        db.execSQL("delete from t_image where latitude > 0 and longitude > 0")
        val activity = openReport()
        AppHost.settle()
        // There is no assertion on content: the test passes as long as twenty frames of the empty
        // map draw without a crash.
        repeat(20) { frame<Any> { crashes.firstOrNull()?.let { throw it }; composeRoot(activity.window.decorView) } }
        crashes.firstOrNull()?.let { throw it }
    }

    /** The report's days count each day of the location log or of a photo once: a log day and another photo day give 2. */
    @Test
    fun reportCountsLogAndPhotoDays() {
        val crashes = AppHost.startCatchingCrashes()
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        db.execSQL("delete from t_location_log")
        db.execSQL("delete from t_image")
        // Calendar.set leaves the current seconds and milliseconds in place, which the day count
        // does not depend on.
        val day = Calendar.getInstance().apply { set(2024, Calendar.MAY, 4, 12, 0) }.timeInMillis
        db.execSQL(
            "insert or replace into t_location_log (id, longitude, latitude, address, createTime, updateTime, city) values (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(4904L, 109.5, 18.2, "南山寺", day, 0L, "三亚市"))
        // The photo is dated 86_400_000 ms (one day) after the log row. That gives two distinct
        // days, hence "历时 2 天". It goes through the app's image repository, so it is stored as the
        // app stores photos.
        runBlocking { AppServices.imageRepository().processImages(listOf(ImageEntity(name = "南山", date = day + 86_400_000L, content = "报告里的第二天", noteId = 0))) }
        try {
            val activity = openReport()
            val root = frame { composeRoot(activity.window.decorView) }
            frame {
                crashes.firstOrNull()?.let { throw it }
                find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains("历时 2 天") } }
            }
            crashes.firstOrNull()?.let { throw it }
        } finally {
            db.execSQL("delete from t_location_log where id = 4904")
            db.execSQL("delete from t_image where t_content = ?", arrayOf<Any>("报告里的第二天"))
        }
    }

    /** Taps the mood home's "报告" and opens the report screen that it starts. */
    private fun openReport(): MoodContainerActivity {
        val (main, home) = openMoodHome()
        (home.binding as MoodFragmentNew2NoteLayoutBinding).reportButton.performClick()
        // The report opens as a new MoodContainerActivity. It is built from the intent the main
        // activity started after the tap.
        return Robolectric.buildActivity(MoodContainerActivity::class.java, frame { shadowOf(main).nextStartedActivity }).setup().get()
    }
}
