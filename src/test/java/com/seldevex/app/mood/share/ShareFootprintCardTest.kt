package com.seldevex.app.mood.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.seldevex.app.mood.MoodContainerActivity
import com.seldevex.app.mood.MoodFragmentDetailsPreview
import com.seldevex.app.mood.openMoodHome
import com.seldevex.app.mood.tapMoodMenuRow
import android.os.Looper
import java.time.Duration
import com.seldevex.app.mood.composeRoot
import com.seldevex.app.mood.find
import com.seldevex.app.mood.frame
import com.blankj.utilcode.util.Utils
import com.seldevex.datasource.local.AppDatabase
import host.AppHost
import host.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The day's footprint card screen (from the 游记 tab's menu, "分享", and the preview's share button) shows the day's figures; its share button saves the card as an image to the album and opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareFootprintCardTest {
    @Test
    fun shareSavesCardImage() {
        val crashes = AppHost.startCatchingCrashes()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MoodContainerActivity::class.java)
            .putExtra("pageName", "MoodFragmentShareContainer").putExtra("time", 1_765_872_000_000L)
        val activity = Robolectric.buildActivity(MoodContainerActivity::class.java, intent).setup().get()
        val root = frame { composeRoot(activity.window.decorView) }
        val decor = activity.window.decorView
        frame { decor.takeIf { it.width > 0 } }.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))) // the screen draws the card
        // the app opens the saved image from blankj's app, the first test's app in this JVM where a phone has one: this test's app here
        val before = Utils.getApp()
        Utils.init(activity.application)
        val opened = try {
            frame { crashes.firstOrNull()?.let { throw it }; find(root) { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("分享") && n.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            frame { crashes.firstOrNull()?.let { throw it }; shadowOf(activity).nextStartedActivity }
        } finally { Utils.init(before) }
        val image = MediaStoreProvider.images().last()
        assertEquals(Intent.ACTION_VIEW to image.name, opened.action to opened.data?.lastPathSegment)
        assertEquals(listOf(0xFF, 0xD8), image.readBytes().take(2).map { it.toInt() and 0xFF }) // a JPEG
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun cardShowsDaysFigures() {
        val crashes = AppHost.startCatchingCrashes()
        val day = 1_765_872_000_000L
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        // thirty stays of 500 s each, about 200 m apart
        for (i in 0L until 30L) db.execSQL(
            "insert or replace into t_location_log (id, longitude, latitude, address, createTime, updateTime, city) values (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(4400 + i, 118.06 + i * 0.002, 24.44 + i * 0.001, "中山路", day + i * 600_000L, day + i * 600_000L + 500_000L, "厦门市"))
        try {
            // from the 游记 tab: the day's "更多" menu, "分享" (the day's preview), then its share button
            val (main, home) = openMoodHome()
            home.setSelectedDate(day, false)
            tapMoodMenuRow(home, "分享")
            val preview = Robolectric.buildActivity(MoodContainerActivity::class.java, frame { shadowOf(main).nextStartedActivity }).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // its buttons ignore taps within 200 ms of the clock's start
            frame { preview.supportFragmentManager.fragments.firstOrNull() as? MoodFragmentDetailsPreview }.binding.saveMarkImg.performClick()
            val activity = Robolectric.buildActivity(MoodContainerActivity::class.java, frame { shadowOf(preview).nextStartedActivity }).setup().get()
            val root = frame { composeRoot(activity.window.decorView) }
            fun texts() = buildList { find(root) { n -> addAll(n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }); false } }
            fun value(label: String) = texts().let { it.getOrNull(it.indexOf(label) + 1) }
            frame { crashes.firstOrNull()?.let { throw it }; texts().takeIf { value("足迹") == "30" } }
            assertEquals("4h10m", value("时间"))
            assertNotEquals("0.0km", value("里程"))
            crashes.firstOrNull()?.let { throw it }
        } finally {
            db.execSQL("delete from t_location_log where id between 4400 and 4429")
        }
    }
}
