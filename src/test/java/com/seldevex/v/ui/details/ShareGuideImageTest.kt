package com.seldevex.v.ui.details

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import app.travel.schedule.ListHeader
import com.seldevex.datasource.local.AppDatabase
import java.time.LocalDate
import java.time.ZoneId
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.v.R
import host.AppHost
import host.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The details screen's share entry opens the long-image preview with one row per day of the guide; its 分享
 * saves the long image to the album as an opaque PNG (its texts on a plain background) and opens the share chooser on it.
 */
@RunWith(RobolectricTestRunner::class)
class ShareGuideImageTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sharePreviewShowsDays() {
        val crashes = AppHost.startCatchingCrashes()
        val activity = openGuideFeed(9501L, "Lhasa guide", "u-share", "91.1,29.6", "拉萨")
        val feed = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        AppHost.await { crashes.firstOrNull()?.let { throw it }; feed.adapter?.itemCount?.takeIf { it > 0 } }
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_share, 0)
        AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            activity.window.decorView.findViewById<RecyclerView>(R.id.shareList)?.adapter?.itemCount?.takeIf { it == 2 }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // its buttons ignore taps within 200 ms of the clock's start
        activity.window.decorView.findViewById<View>(R.id.btnShare)!!.performClick()
        val chooser = AppHost.await { crashes.firstOrNull()?.let { throw it }; shadowOf(activity).nextStartedActivity }
        val image = MediaStoreProvider.images().last()
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        assertEquals(Intent.ACTION_CHOOSER to image.name, chooser.action to shared?.lastPathSegment)
        assertEquals(listOf(0x89, 'P'.code, 'N'.code, 'G'.code), image.readBytes().take(4).map { it.toInt() and 0xFF }) // a PNG
        val png = BitmapFactory.decodeFile(image.path)
        val pixels = IntArray(png.width * png.height).also { png.getPixels(it, 0, png.width, 0, 0, png.width, png.height) }
        assertEquals(0, pixels.count { it ushr 24 != 0xFF }) // opaque: its texts lie on the long image's own background
    }

    /** From a plan's feed, the long image's header shows the plan's title and description (days, nights, people, places, budget). */
    @Test
    fun planShareHeaderShowsPlan() {
        val crashes = AppHost.startCatchingCrashes()
        val feed = openPlanFeed(9511L, 9512L)
        AppHost.await { crashes.firstOrNull()?.let { throw it }; feed.headerAdapter.adapter.currentItems().firstOrNull() } // its first load has come
        AppHost.settle()
        // Dated as the app dates a plan (from the start of its first day to the end of its last): two days, one for each day of its places.
        val start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL("update t_trip_plan set start_time=?, end_time=? where plan_id=9511", arrayOf<Any>(start, start + 2 * 86_400_000L - 1))
        feed.loadFeeds()
        AppHost.await { crashes.firstOrNull()?.let { throw it }; (feed.headerAdapter.adapter.currentItems().firstOrNull() as ListHeader?)?.tripPlan?.takeIf { it.startTime == start } }
        val activity = feed.requireActivity()
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_share, 0)
        val header = AppHost.await { crashes.firstOrNull()?.let { throw it }; activity.window.decorView.findViewById<View>(R.id.shareHeader) }
        assertEquals("Shanghai stay", header.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertTrue(header.findViewById<TextView>(R.id.tvDesc)!!.text.contains("1人 "))
    }
}
