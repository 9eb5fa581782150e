package com.seldevex.app.mood

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.entity.ImageEntity
import app.route.navigateTo
import app.trip.data.AppServices
import com.seldevex.app.mood.screen.Route
import com.seldevex.datasource.local.AppDatabase
import com.sylavia.map.sdk.AppMapView
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Job 46 (read): the day's diary details open from their route in MoodContainerActivity, with the date header and the
 * tabs; the toolbar's note icon opens the day's diary editor, which takes a new title. Job 49: the 地图 tab puts a marker
 * on the map for each place of the day's notes, a note with a photo among them, whose photo 时刻 shows below its place.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiaryDetailsTest {
    private val day = 1_765_872_000_000L

    /** Runs [block] on the details screen of [day] as its route opens it, then closes the screen. */
    private fun withDetails(block: (Activity, ViewRootForTest) -> Any?) {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Route.MoodDiaryDetailsScreenPage(day, null).navigateTo(from)
        val screen = Robolectric.buildActivity(MoodContainerActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        try {
            block(screen.get(), frame { composeRoot(screen.get().window.decorView) })
        } finally { // as DayTrackTest: the ends of the screen's collectors run before the test ends
            screen.pause().stop().destroy()
            repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        }
    }

    /** Draws the screen as the display does: Compose lays out its pending changes when drawn. */
    private fun draw(activity: Activity) = activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    @Test
    fun detailsShowDay() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        withDetails { activity, root ->
            fun texts() = buildList { find(root) { n -> addAll(n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }); false } }
            frame { crashes.firstOrNull()?.let { throw it }; texts().takeIf { "地图" in it && it.any { t -> t.startsWith("12月16日") } } }
            // the note icon, the last action of the top bar, opens the editor of the day's diary
            val actions = buildList { find(root) { n -> if (n.config.getOrNull(SemanticsActions.OnClick) != null && n.boundsInRoot.bottom < 100) add(n); false } }
            actions.maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke()
            frame { draw(activity); find(root) { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "今日日记" } }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("海边的一天"))
            frame { draw(activity); find(root) { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "海边的一天" } }
        }
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun mapTabMarksNotePlaces() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // a note with a photo: its marker is drawn from the photo's marker layout
        val photo = java.io.File(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "sea.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        runBlocking {
            AppServices.imageRepository().processImages(listOf(
                ImageEntity(name = "鼓浪屿", date = day + 3_600_000L, content = "看海的一天", noteId = 0, latitude = 24.45, longitude = 118.07, city = "厦门市", url = photo.path, path = photo.path),
                ImageEntity(name = "中山路", date = day + 7_200_000L, content = "吃沙茶面", noteId = 0, latitude = 24.46, longitude = 118.08, city = "厦门市")))
        }
        try {
            withDetails { activity, root ->
                // on 时刻, the note's photo lies below its place, not over it
                val place = frame { draw(activity); find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "鼓浪屿" } } }
                val photo = frame { draw(activity); find(root) { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.size.width > 40 && n.size.width == n.size.height } }
                assertTrue(photo.positionInRoot.y >= place.boundsInRoot.bottom)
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
