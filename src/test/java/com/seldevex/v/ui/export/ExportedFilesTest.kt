package com.seldevex.v.ui.export

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.v.R
import android.graphics.Rect
import host.AppHost
import host.windowBounds
import android.os.Looper
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import util.AppPaths

/** Job 27: the exported files are listed; a tap on a row shares its file, and a row's delete removes the file and the row. */
@RunWith(RobolectricTestRunner::class)
class ExportedFilesTest {
    @Test
    fun listsSharesAndDeletesExportedFiles() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val dir = File(AppPaths.exportDirectory()).apply { mkdirs() }
        val old = File(dir, "trip-old.xlsx").apply { writeText("a"); setLastModified(1_000_000L) }
        File(dir, "trip-new.xlsx").apply { writeText("b") }

        val activity = Robolectric.buildActivity(ExportFileListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        AppHost.await { list.adapter?.itemCount?.takeIf { it == 2 } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val oldRow = AppHost.await { list.findViewHolderForAdapterPosition(1) }.itemView
        assertEquals("trip-old.xlsx", oldRow.findViewById<TextView>(R.id.nameText)!!.text.toString())
        // The name lies above the time, the delete action beside them, none covering another.
        val (name, time, delete) = listOf(R.id.nameText, R.id.timeText, R.id.actionView).map { oldRow.findViewById<android.view.View>(it)!!.windowBounds() }
        assertTrue(name.bottom <= time.top && !Rect.intersects(name, delete) && !Rect.intersects(time, delete))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the buttons' 200 ms debounce
        // A tap on the row shares the file: a chooser for the file's stream.
        oldRow.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(old.name, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)
        oldRow.findViewById<android.view.View>(R.id.actionView)!!.performClick()
        AppHost.await { list.adapter?.itemCount?.takeIf { it == 1 } }
        assertFalse(old.exists())
        crashes.firstOrNull()?.let { throw it }
    }
}
