package com.seldevex.app.mood

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 48: the mood home's "报告" opens the travel report, which lists the most visited place of the location log; with no
 * footprints yet (a new user) it opens on an empty map.
 */
@RunWith(RobolectricTestRunner::class)
class TravelReportTest {
    @Test
    fun reportShowsTopPlace() {
        val crashes = AppHost.startCatchingCrashes()
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        for (id in 4801L..4803L) db.execSQL(
            "insert or replace into t_location_log (id, longitude, latitude, address, createTime, updateTime, city) values (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(id, 109.5, 18.2, "天涯海角景区", 1_765_872_000_000L + id, 0L, "三亚市"))
        val activity = openReport()
        val root = frame { composeRoot(activity.window.decorView) }
        frame {
            crashes.firstOrNull()?.let { throw it }
            find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "天涯海角景区" } }
        }
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun reportWithoutFootprintsOpens() {
        val crashes = AppHost.startCatchingCrashes()
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        db.execSQL("delete from t_location_log")
        db.execSQL("delete from t_image where latitude > 0 and longitude > 0")
        val activity = openReport()
        AppHost.settle()
        repeat(20) { frame<Any> { crashes.firstOrNull()?.let { throw it }; composeRoot(activity.window.decorView) } }
        crashes.firstOrNull()?.let { throw it }
    }

    /** Taps the mood home's "报告" and opens the report screen that it starts. */
    private fun openReport(): MoodContainerActivity {
        val (main, home) = openMoodHome()
        (home.binding as MoodFragmentNew2NoteLayoutBinding).reportButton.performClick()
        return Robolectric.buildActivity(MoodContainerActivity::class.java, frame { shadowOf(main).nextStartedActivity }).setup().get()
    }
}
