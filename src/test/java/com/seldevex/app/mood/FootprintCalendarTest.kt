package com.seldevex.app.mood

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Job 50: the mood home's "更多" lists the months with footprints; a month picked there becomes the home's day. */
@RunWith(RobolectricTestRunner::class)
class FootprintCalendarTest {
    @Test
    fun monthPickedInMenu() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val march10 = Calendar.getInstance().apply { set(2025, Calendar.MARCH, 10, 12, 0) }.timeInMillis
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert or replace into t_location_log (id, longitude, latitude, address, createTime, updateTime, city) values (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(5001L, 120.1, 30.2, "西溪湿地", march10, march10 + 600_000L, "杭州市"))
        val (main, home) = openMoodHome()
        (home.binding as MoodFragmentNew2NoteLayoutBinding).bottomSheetPopmenu.performClick()
        val month = frame {
            crashes.firstOrNull()?.let { throw it }
            allViews(main.window.decorView).filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { root ->
                // a frame as the display draws it: Compose lays out its pending changes when drawn
                (root as View).draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
                find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "2025-03" } } }
        }
        month.config[SemanticsActions.OnClick].action!!.invoke()
        val picked = frame { Calendar.getInstance().apply { timeInMillis = home.selectedDateMillis }.takeIf { it.get(Calendar.YEAR) == 2025 } }
        assertEquals(Calendar.MARCH, picked.get(Calendar.MONTH))
        crashes.firstOrNull()?.let { throw it }
    }
}
