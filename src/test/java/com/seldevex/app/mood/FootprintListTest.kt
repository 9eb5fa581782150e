package com.seldevex.app.mood

import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mood home's "足迹" menu (its button, or the day's 足迹 figure), row "足迹列表", lists the day's stays (location log) in the footprint popup. */
@RunWith(RobolectricTestRunner::class)
class FootprintListTest {
    @Test
    fun dayStaysListed() {
        val crashes = AppHost.startCatchingCrashes()
        val now = System.currentTimeMillis()
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert or replace into t_location_log (id, longitude, latitude, address, createTime, updateTime, city) values (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(5401L, 120.1, 30.2, "灵隐寺", now - 600_000L, now - 1_000L, "杭州市"))
        val (main, home) = openMoodHome()
        (home.binding as MoodFragmentNew2NoteLayoutBinding).footprintView.performClick()
        // the menu is a balloon (a popup window); its row shows the label
        val row = frame { shadowOf(main.application).latestPopupWindow?.contentView?.let(::allViews)
            ?.firstOrNull { it.parent is RecyclerView && allViews(it).any { v -> v is TextView && v.text == "足迹列表" } } }
        row.performClick()
        frame {
            crashes.firstOrNull()?.let { throw it }
            allViews(main.window.decorView).filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { root ->
                find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains("灵隐寺") } } }
        }
        crashes.firstOrNull()?.let { throw it }
    }
}
