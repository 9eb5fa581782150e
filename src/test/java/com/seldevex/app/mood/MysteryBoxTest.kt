/*
 * Checks that the mystery box lists the media store's photos: FakeMediaStore serves two rows, the
 * box is reached through the mood home's add sheet, and the date pager's item count is compared
 * with the photo count.
 */
package com.seldevex.app.mood

import android.Manifest
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mood home's "盲盒" opens the mystery box; opening it lays out the device's photos. */
@RunWith(RobolectricTestRunner::class)
class MysteryBoxTest {
    @Test
    fun boxShowsDevicePhotos() {
        val crashes = AppHost.startCatchingCrashes()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // This is the shared companion list, cleared so that only these two photos are served.
        FakeMediaStore.photos.clear()
        FakeMediaStore.photos += arrayOf<Any?>(51L, 100, 100, 1_700_000_000_000L, 1_700_000_000L, "image/jpeg", 0.0, 0.0, "/sdcard/a.jpg")
        FakeMediaStore.photos += arrayOf<Any?>(52L, 100, 100, 1_700_000_100_000L, 1_700_000_100L, "image/jpeg", 0.0, 0.0, "/sdcard/b.jpg")
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        val (main, home) = openMoodHome()
        val binding = home.binding as MoodFragmentNew2NoteLayoutBinding
        binding.btnAdd.performClick()
        // The sheet animates open, and frame keeps running the looper until its behavior reports
        // STATE_EXPANDED.
        frame { (home.behavior.state == BottomSheetBehavior.STATE_EXPANDED).takeIf { it } }
        // the box button registers its action for when the sheet closes; the toggle closes it
        binding.sheetContent.secondaryButton.performClick()
        binding.toggleFab.performClick()
        // Polls until boxMsg is attached under the decor view.
        val box = frame { main.window.decorView.findViewById<View>(R.id.boxMsg) }
        box.performClick()
        val pager = main.window.decorView.findViewById<RecyclerView>(R.id.datePager)!!
        frame { pager.adapter?.itemCount?.takeIf { it > 0 } }
        // There are two items, one per row, because FakeMediaStore returns the whole photos list
        // for every query.
        assertEquals(2, pager.adapter!!.itemCount)
        // A crash recorded during layout still fails the test, even though the count matched.
        crashes.firstOrNull()?.let { throw it }
    }
}
