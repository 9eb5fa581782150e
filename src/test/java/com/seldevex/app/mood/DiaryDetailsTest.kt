package com.seldevex.app.mood

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertTrue
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.entity.ImageEntity
import app.textlayout.DateUtils2
import app.trip.data.AppServices
import com.seldevex.datasource.local.AppDatabase
import com.sylavia.map.sdk.AppMapView
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The day's diary details open from the 游记 tab's menu ("日记") in MoodContainerActivity, with the date
 * header, the tabs and the day's notes; the toolbar's note icon opens the day's diary editor, the main thread comes to rest,
 * and a new title is saved; the diary shows each note of the day at its time. The 地图 tab puts a marker on the map for each place of the day's notes (one with a photo, which 时刻 shows below its place).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiaryDetailsTest {
    private val day = 1_765_872_000_000L

    /** Runs [block] on the details screen of [day] as the 游记 tab opens it (its "更多" menu, "日记"), then closes the screen. */
    private fun withDetails(block: (Activity, ViewRootForTest) -> Any?) {
        val (main, home) = openMoodHome()
        home.setSelectedDate(day, true)
        tapMoodMenuRow(home, "日记")
        val screen = Robolectric.buildActivity(MoodContainerActivity::class.java, frame { shadowOf(main).nextStartedActivity }).setup()
        try {
            block(screen.get(), frame { composeRoot(screen.get().window.decorView) })
        } finally { // as DayTrackTest: the ends of the screen's collectors run before the test ends
            screen.pause().stop().destroy()
            repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        }
    }

    /** A photo file, as a note's picture. */
    private fun photo() = File(ApplicationProvider.getApplicationContext<Application>().filesDir, "sea.png").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366AA.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Draws the screen as the display does: Compose lays out its pending changes when drawn. */
    private fun draw(activity: Activity) = activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    @Test
    fun detailsShowDay() {
        val crashes = AppHost.startCatchingCrashes()
        // a note of the day: its row on the 时刻 page carries a menu icon just below the top bar
        runBlocking { AppServices.imageRepository().processImages(listOf(ImageEntity(name = "环岛路", date = day + 3_600_000L, addTime = day + 3_600_000L, content = "骑车看海", noteId = 0))) }
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        try {
            withDetails { activity, root ->
                fun texts() = buildList { find(root) { n -> addAll(n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }); false } }
                frame { crashes.firstOrNull()?.let { throw it }; draw(activity); texts().takeIf { "地图" in it && "环岛路" in it && it.any { t -> t.startsWith("12月16日") } } }
                // the note icon, the last action of the top bar (the row of the date header), opens the editor of the day's diary
                val header = find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("12月16日") } }!!.boundsInRoot
                val actions = buildList { find(root) { n -> if (n.config.getOrNull(SemanticsActions.OnClick) != null && n.boundsInRoot.center.y in header.top..header.bottom) add(n); false } }
                actions.maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke()
                // the main thread comes to rest: no frames or recompositions without end
                val looper = shadowOf(Looper.getMainLooper())
                var tasks = 0
                repeat(100) { draw(activity); while (!looper.isIdle) { looper.runOneTask(); assertTrue("endless frames", ++tasks < 5_000) }; looper.idleFor(Duration.ofMillis(20)) }
                // the diary has no picture yet: its picture button shows the icon, with no placeholder word beside it
                assertTrue(texts().toString(), "icon" !in texts())
                frame { draw(activity); find(root) { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "今日日记" } }
                    .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("海边的一天"))
                frame { draw(activity); find(root) { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "海边的一天" } }
                // the diary of the day is saved with its new title
                frame { db.query("select content from t_diary where content like ?", arrayOf("%海边的一天%")).use { c -> c.moveToFirst().takeIf { it } } }
            }
            crashes.firstOrNull()?.let { throw it }
        } finally {
            db.execSQL("delete from t_image where t_content = ?", arrayOf<Any>("骑车看海"))
            db.execSQL("delete from t_diary where content like ?", arrayOf<Any>("%海边的一天%"))
        }
    }

    @Test
    fun editorShowsNoteTimes() {
        val crashes = AppHost.startCatchingCrashes()
        // two notes of the day, at 01:00 and 09:30, as the post editor saves them: addTime in seconds
        val times = listOf(3_600_000L, 34_200_000L).map { DateUtils2.startOfDay(day) + it }
        runBlocking { AppServices.imageRepository().processImages(times.map { ImageEntity(name = "渡口", date = it, addTime = it / 1000, content = "等渡船", noteId = 0) }) }
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        try {
            withDetails { activity, root ->
                // the note icon, the last action of the date header's row, opens the day's diary with a part per note
                val header = frame { draw(activity); find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("12月16日") } } }.boundsInRoot
                val actions = buildList { find(root) { n -> if (n.config.getOrNull(SemanticsActions.OnClick) != null && n.boundsInRoot.center.y in header.top..header.bottom) add(n); false } }
                actions.maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke()
                fun texts() = buildList { find(root) { n -> addAll(n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }); false } }
                frame { draw(activity); texts().takeIf { t -> listOf("01:00 渡口", "09:30 渡口").all { time -> t.any { it.startsWith(time) } } } }
            }
            crashes.firstOrNull()?.let { throw it }
        } finally {
            db.execSQL("delete from t_image where t_content = ?", arrayOf<Any>("等渡船"))
            db.execSQL("delete from t_diary where content like ?", arrayOf<Any>("%等渡船%"))
        }
    }

    @Test
    fun mapTabMarksNotePlaces() {
        val crashes = AppHost.startCatchingCrashes()
        val photo = photo() // a note with a photo: its marker is drawn from the photo's marker layout
        runBlocking {
            AppServices.imageRepository().processImages(listOf(
                ImageEntity(name = "鼓浪屿", date = day + 3_600_000L, content = "看海的一天", noteId = 0, latitude = 24.45, longitude = 118.07, city = "厦门市", url = photo.path, path = photo.path, width = 40, height = 30),
                ImageEntity(name = "中山路", date = day + 7_200_000L, content = "吃沙茶面", noteId = 0, latitude = 24.46, longitude = 118.08, city = "厦门市")))
        }
        try {
            withDetails { activity, root ->
                // on 时刻, the note's photo lies below its place, not over it
                val place = frame { draw(activity); find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "鼓浪屿" } } }
                val shown = frame { draw(activity); find(root) { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.size.width > 40 && n.size.width == n.size.height } }
                assertTrue(shown.positionInRoot.y >= place.boundsInRoot.bottom)
                frame { find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "地图" } } }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                val markers = AppHost.await { // the markers are drawn from views, which takes a while on a loaded machine
                    crashes.firstOrNull()?.let { throw it }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    draw(activity)
                    allViews(activity.window.decorView).filterIsInstance<AppMapView>().firstOrNull()
                        ?.mAMapView?.mAMapView?.map?.mapScreenMarkers?.takeIf { it.size == 2 }
                }
                assertEquals(setOf(24.45 to 118.07, 24.46 to 118.08), markers.map { it.position.latitude to it.position.longitude }.toSet())
            }
            crashes.firstOrNull()?.let { throw it }
        } finally {
            AppDatabase.instance!!.openHelper.writableDatabase.execSQL("delete from t_image where t_content in ('看海的一天', '吃沙茶面') and t_date between ? and ?", arrayOf<Any>(day, day + 86_400_000L))
        }
    }
}
