package com.seldevex.v.ui.export

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.v.R
import host.AppHost
import android.os.Looper
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import util.AppPaths

/** Job 27: the exported files are listed, and a row's delete removes the file and the row. */
@RunWith(RobolectricTestRunner::class)
class ExportedFilesTest {
    @Test
    fun listsAndDeletesExportedFiles() {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the delete button's 200 ms debounce
        oldRow.findViewById<android.view.View>(R.id.actionView)!!.performClick()
        AppHost.await { list.adapter?.itemCount?.takeIf { it == 1 } }
        assertFalse(old.exists())
        crashes.firstOrNull()?.let { throw it }
    }
}
