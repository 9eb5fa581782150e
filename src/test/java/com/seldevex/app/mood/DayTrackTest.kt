package com.seldevex.app.mood

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.amap.api.maps.AMap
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

/** Job 47: the day track screen (route diary/mark/details, from the 游记 tab's 里程) draws the day's recorded track on the map; "轨迹回放" plays it back. */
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
        val (main, home) = openMoodHome() // the 游记 tab's 里程 opens the shown day's track
        home.setSelectedDate(day, false)
        (home.binding as MoodFragmentNew2NoteLayoutBinding).mileageView.performClick()
        val screen = Robolectric.buildActivity(MoodContainerActivity::class.java, frame { shadowOf(main).nextStartedActivity }).setup()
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
}
