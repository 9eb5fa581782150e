/*
 * Seeds one note for a fixed day, opens MoodContainerActivity on its preview page for that day,
 * and finds the view holding the note's text once it has a width. The row around that text must
 * show its time, place and text views without any two overlapping on screen; findText43 does the
 * tree search.
 */
package com.seldevex.app.mood

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.entity.ImageEntity
import app.trip.data.AppServices
import host.AppHost
import host.windowBounds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The day's footprint preview (MoodContainerActivity page) lists the notes of the given day, each row readable. */
@RunWith(RobolectricTestRunner::class)
class FootprintDayPreviewTest {
    @Test
    fun previewListsTheDaysNotes() {
        // Crashes caught while the screen runs are rethrown at the end, so a failure on another
        // thread still fails the test.
        val crashes = AppHost.startCatchingCrashes()
        val day = 1_712_000_000_000L
        runBlocking {
            AppServices.imageRepository().processImages(listOf(ImageEntity(name = "鼓浪屿", date = day, content = "看海的一天", noteId = 0)))
        }
        // The pageName extra picks the preview page, and time picks the day whose notes it lists.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MoodContainerActivity::class.java)
            .putExtra("pageName", "FragmentMoodMarkSharePreview").putExtra("time", day)
        val activity = Robolectric.buildActivity(MoodContainerActivity::class.java, intent).setup().get()
        val content = frame { findText43(activity.window.decorView, "看海的一天")?.takeIf { it.width > 0 } }
        // the note's row shows its time, place and text apart, none drawn over another
        val row = content.parent as View
        // The !! fails the test if any of the three parts is missing from the row.
        val parts = listOf(R.id.tvTime, R.id.primaryText, R.id.contentText).map { row.findViewById<View>(it)!!.windowBounds() }
        // Every ordered pair is checked; a === b skips a rect compared with itself.
        assertTrue(parts.all { a -> parts.all { b -> a === b || !Rect.intersects(a, b) } })
        crashes.firstOrNull()?.let { throw it }
    }
}

/**
 * Depth-first search in child order: it returns the first TextView whose text contains the given
 * string (a substring match), or null if none does.
 */
private fun findText43(view: View, text: String): View? = when {
    view is TextView && view.text?.toString()?.contains(text) == true -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText43(view.getChildAt(it), text) }
    else -> null
}
