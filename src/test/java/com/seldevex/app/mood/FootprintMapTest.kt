package com.seldevex.app.mood

import android.content.Intent
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import com.amap.api.maps.AMap
import com.amap.api.maps.model.MultiPointOverlay
import com.amap.api.maps.model.Polyline
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.app.mood.dialog.MoodSettingMapStyleDialog
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/**
 * On the footprint map, the map-style sheet's "map text" switch turns the map's labels off; "summary" draws the day's
 * track, a marker per place; a day picked in "选择日期" gets its track drawn instead; with 轨迹 ticked (opened from the main
 * screen's mood home), a picked day's track lines are drawn, each of its parts, the page shows that one date and the menu closes.
 */
@RunWith(RobolectricTestRunner::class)
class FootprintMapTest {
    @Test
    fun mapStyleSheetHidesMapText() {
        val crashes = AppHost.startCatchingCrashes()
        val day = Calendar.getInstance().apply { set(2030, Calendar.JANUARY, 1, 9, 0) }.timeInMillis // the newest day: the page shows it
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        for (i in 0L until 30L) db.execSQL(
            "insert or replace into t_location_log (id, longitude, latitude, address, createTime, updateTime, city) values (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(4500 + i, 118.06 + i * 0.0005, 24.44 + i * 0.0003 + i % 2 * 0.0004, "中山路", day + i * 60_000L, 0L, "厦门市"))
        for (i in 0L until 30L) db.execSQL( // the same walk a month earlier, further east
            "insert or replace into t_location_log (id, longitude, latitude, address, createTime, updateTime, city) values (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(4530 + i, 118.2 + i * 0.0005, 24.44 + i * 0.0003 + i % 2 * 0.0004, "厦门大学", day - 86_400_000L * 30 + i * 60_000L, 0L, "厦门市"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), MoodFootMarkMapviewActivity::class.java)
        val activity = Robolectric.buildActivity(MoodFootMarkMapviewActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<FragmentFootprintMapStoryPage>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.binding.primaryButton.performClick()
        val sheet = frame { crashes.firstOrNull()?.let { throw it }; page.childFragmentManager.findFragmentByTag("MoodSettingMapStyleDialog") as MoodSettingMapStyleDialog? }
        frame { sheet.binding.switchMapText.takeIf { it.isChecked } }.performClick()
        val map = page.binding.mapView.mAMapView.mAMapView.map
        val shown = AMap::class.java.getDeclaredField("mapTextShown").apply { isAccessible = true }
        frame { crashes.firstOrNull()?.let { throw it }; (shown.get(map) == false).takeIf { it } }
        try { // the "summary" box puts the shown day's track on the map as point markers
            page.binding.summaryCheckBox.performClick()
            frame { crashes.firstOrNull()?.let { throw it }; page.trackLayer.value.trackLayers.takeIf { it.isNotEmpty() } }
            val overlays = AMap::class.java.getDeclaredField("multiPointOverlays").apply { isAccessible = true }
            assertEquals("one marker per place", 30, (overlays.get(map) as List<MultiPointOverlay>).let { synchronized(it) { it.sumOf { o -> o.items.size } } })
            // "选择日期" (the style sheet closed) lists the days with footprints; the earlier one picked there is drawn
            sheet.dismiss()
            frame { crashes.firstOrNull()?.let { throw it }; page.locationViewModel.dateList.takeIf { it.size > 1 } } // the menu opens only with two dates: they load once the map has
            page.binding.actionText.performClick()
            val decor = activity.window.decorView // drawn as the display does: Compose lays out its pending changes when drawn
            frame { decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))); textNode(composeRoots(decor), "2029-12-02", layOut = true) }.config[SemanticsActions.OnClick].action!!.invoke()
            frame { crashes.firstOrNull()?.let { throw it }; (overlays.get(map) as List<MultiPointOverlay>).let { synchronized(it) { it.flatMap { o -> o.items } } }.takeIf { o -> o.size == 30 && o.all { it.latLng.longitude >= 118.2 } } }
        } finally { db.execSQL("delete from t_location_log where id between 4500 and 4559") }
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun turnedScreenShowsTheMapPageOnce() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MoodFootMarkMapviewActivity::class.java)
        val controller = Robolectric.buildActivity(MoodFootMarkMapviewActivity::class.java, intent).setup()
        controller.recreate() // as a turn of the screen does
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<FragmentFootprintMapStoryPage>().size)
    }

    @Test
    fun pickedDateWithTrackTickedDrawsItsTrack() {
        val crashes = AppHost.startCatchingCrashes()
        val day = Calendar.getInstance().apply { set(2031, Calendar.MARCH, 10, 9, 0) }.timeInMillis
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        for (i in 0L until 60L) db.execSQL( // a walk on the day, and one further east ten days before, in two parts 2 km apart
            "insert or replace into t_location_log (id, longitude, latitude, address, createTime, updateTime, city) values (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(4600 + i, (if (i < 30) 118.06 else 118.3) + i % 30 * 0.0005 + (if (i >= 45) 0.02 else 0.0), 24.44 + i % 30 * 0.0003 + i % 2 * 0.0004, "中山路",
                day - (if (i < 30) 0L else 864_000_000L) + i % 30 * 60_000L, 0L, "厦门市"))
        try { // from the main screen: the mood home's "+" sheet, its 轨迹 button
            val (main, home) = openMoodHome()
            val binding = home.binding as MoodFragmentNew2NoteLayoutBinding
            binding.btnAdd.performClick()
            frame { (home.behavior.state == BottomSheetBehavior.STATE_EXPANDED).takeIf { it } }
            binding.sheetContent.tertiaryButton.performClick()
            val activity = Robolectric.buildActivity(MoodFootMarkMapviewActivity::class.java, frame { shadowOf(main).nextStartedActivity }).setup().get()
            val page = activity.supportFragmentManager.fragments.filterIsInstance<FragmentFootprintMapStoryPage>().single()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            page.binding.trackCheckBox.performClick()
            frame { crashes.firstOrNull()?.let { throw it }; page.locationViewModel.dateList.takeIf { it.size > 1 } }
            page.binding.actionText.performClick()
            val decor = activity.window.decorView
            frame { decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))); textNode(composeRoots(decor), "2031-02-28", layOut = true) }.config[SemanticsActions.OnClick].action!!.invoke()
            val map = page.binding.mapView.mAMapView.mAMapView.map
            val lines = AMap::class.java.getDeclaredField("polylines").apply { isAccessible = true }
            frame { crashes.firstOrNull()?.let { throw it }; (lines.get(map) as List<Polyline>).let { synchronized(it) { it.flatMap { l -> l.points } } }.takeIf { p -> p.all { it.longitude >= 118.3 } && p.any { it.longitude < 118.315 } && p.any { it.longitude > 118.32 } } } // both parts
            frame { (textNode(composeRoots(decor), "2031-02-28", layOut = true) == null).takeIf { it } } // the menu closed
            val dates = allViews(decor).filter { it is TextView && it.isShown && it.text.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) }
            assertEquals("one date label, the picked day", listOf("2031-02-28"), dates.map { (it as TextView).text.toString() })
        } finally { db.execSQL("delete from t_location_log where id between 4600 and 4659") }
        crashes.firstOrNull()?.let { throw it }
    }
}
