package com.seldevex.app.mood

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polyline
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.datasource.local.AppDatabase
import com.sylavia.map.sdk.AppMapView
import host.AppHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Calendar

/** The day track screen (route diary/mark/details, from the 游记 tab's 里程) draws the day's recorded track on the map; "轨迹回放" plays it back. */
@RunWith(RobolectricTestRunner::class)
class DayTrackTest {
    @Test
    fun trackDrawnOnMap() {
        val crashes = AppHost.startCatchingCrashes()
        val day = 1_763_600_000_000L
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        for (i in 0L until 30L) db.execSQL( // a zigzag: no point of it lies on a straight stretch
            "insert or replace into t_location_log (id, longitude, latitude, address, createTime, updateTime, city) values (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(4700 + i, 118.06 + i * 0.002, 24.44 + i * 0.001 + i % 2 * 0.003, "中山路", day + i * 120_000L, 0L, "厦门市"))
        val screen = openDayTrack(day)
        val activity = screen.get()
        try {
            frame {
                crashes.firstOrNull()?.let { throw it }
                allViews(activity.window.decorView).filterIsInstance<AppMapView>().firstOrNull()?.mAMapView?.polylineLayer?.polylines?.takeIf { it.isNotEmpty() }
            }
            repeat(100) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
            crashes.firstOrNull()?.let { throw it }
            // the play action puts the track's points on the map one segment after another
            val root = frame { composeRoot(activity.window.decorView) }
            frame { find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "轨迹回放" } } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            val map = allViews(activity.window.decorView).filterIsInstance<AppMapView>().single().mAMapView.mAMapView.map
            val played = AMap::class.java.getDeclaredField("multiPointOverlays").apply { isAccessible = true }
            frame { crashes.firstOrNull()?.let { throw it }; (played.get(map) as List<*>).takeIf { it.isNotEmpty() } }
            // when the playback ends (restoreDefault) the day's track is drawn again and the map moves and zooms again
            frame { crashes.firstOrNull()?.let { throw it }; allViews(activity.window.decorView).filterIsInstance<AppMapView>().single().mAMapView.polylineLayer.polylines.takeIf { it.isNotEmpty() } }
            repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
            assertTrue(map.uiSettings.isScrollGesturesEnabled && map.uiSettings.isZoomGesturesEnabled)
        } finally { // the app outlives the test: later tests see no trace of this day
            screen.pause().stop().destroy()
            db.execSQL("delete from t_location_log where id between 4700 and 4729")
            // destroying cancels the screen's collectors, which queues their ends on Compose's AndroidUiDispatcher;
            // run them now: Robolectric drops queued messages at the test's end, leaving that dispatcher (shared by
            // the sandbox) marked "scheduled" for good, so later tests' Compose frames never run
            repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
        }
    }

    /** On a day with stays in both halves, the title's 上午, 下午 and 全天 each draw their part of the track. */
    @Test
    fun halvesSwitched() {
        val crashes = AppHost.startCatchingCrashes()
        val day = Calendar.getInstance().apply { set(2025, Calendar.NOVEMBER, 5, 7, 0, 0) }.timeInMillis
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        for (i in 0L until 95L) { // 80 points from 07:00 in the west, 15 from 14:00 in the east, each held 600 s
            val time = day + if (i < 80) i * 120_000L else 25_200_000L + (i - 80) * 120_000L
            db.execSQL("insert or replace into t_location_log (id, longitude, latitude, address, createTime, updateTime, city) values (?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>(4800 + i, (if (i < 80) 118.06 else 118.3) + i % 80 * 0.0005, 24.44 + i % 80 * 0.0003 + i % 2 * 0.0004, "中山路", time, time + 600_000L, "厦门市"))
        }
        val screen = openDayTrack(day)
        val decor = screen.get().window.decorView
        try {
            val map = frame { allViews(decor).filterIsInstance<AppMapView>().firstOrNull() }.mAMapView.mAMapView.map
            val lines = AMap::class.java.getDeclaredField("polylines").apply { isAccessible = true }
            val west: (List<LatLng>) -> Boolean = { p -> p.all { it.longitude < 118.2 } }
            val east: (List<LatLng>) -> Boolean = { p -> p.all { it.longitude > 118.2 } }
            val both: (List<LatLng>) -> Boolean = { p -> !west(p) && !east(p) }
            fun drawn(part: (List<LatLng>) -> Boolean) =
                frame { crashes.firstOrNull()?.let { throw it }; (lines.get(map) as List<*>).let { synchronized(it) { it.flatMap { l -> (l as Polyline).points } } }.takeIf { it.isNotEmpty() && part(it) } }
            drawn(both) // it opens on 全天
            for ((title, part) in listOf("上午" to west, "下午" to east, "全天" to both)) { // a tap on the title steps to the next
                frame { find(frame { composeRoot(decor) }) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text in listOf("全天", "上午", "下午") } } }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                frame { find(composeRoot(decor)!!) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } } }
                drawn(part)
            }
        } finally { // as in trackDrawnOnMap, once the loading popup of a load that failed has come (over the live screen)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            screen.pause().stop().destroy()
            db.execSQL("delete from t_location_log where id between 4800 and 4894")
            repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
        }
    }

    /** From the main screen: the 游记 tab's 里程 opens the track of the shown day, [day]. */
    private fun openDayTrack(day: Long): ActivityController<MoodContainerActivity> {
        val (main, home) = openMoodHome()
        home.setSelectedDate(day, false)
        (home.binding as MoodFragmentNew2NoteLayoutBinding).mileageView.performClick()
        return Robolectric.buildActivity(MoodContainerActivity::class.java, frame { shadowOf(main).nextStartedActivity }).setup()
    }
}
