/*
 * Drives one guide export through the app's UI under Robolectric, then manages the resulting
 * files. It seeds a signed-in user's guide in the local database and an older file in the export
 * directory. It then opens the guide's row menu, reads the result dialog, and taps its link at the
 * link's drawn position. The started intent is used to build the list screen, which is checked for
 * row order, layout, sharing and deletion. Exceptions caught by AppHost are collected for the
 * whole run and rethrown at the end, so a crash off the test's path still fails it.
 */
package com.seldevex.v.ui.export

import android.content.Intent
import android.net.Uri
import android.graphics.Rect
import host.windowBounds
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.seldevex.datasource.local.entities.TripTipsEntity
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import com.seldevex.v.ui.details.insertGuidePlaces
import com.seldevex.v.ui.main.FragmentTripTipsHome
import com.seldevex.v.ui.main.FragmentWorkSpaceHome
import host.AppHost
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import util.AppPaths

/**
 * A guide's menu entry "导出Excel" (workspace home, 攻略 tab) writes the guide to an Excel file and
 * shows its path with the "管理文件>>" link, which opens the exported files; a tap on a row shares its file, and a
 * row's delete removes the file and the row.
 */
@RunWith(RobolectricTestRunner::class)
class ExportedFilesTest {
    @Test
    fun exportsGuideThenListsSharesAndDeletesFiles() {
        // The returned list fills as crashes occur and is checked only at the end.
        val crashes = AppHost.startCatchingCrashes()
        AppHost.signIn("u-export", "t-export")
        // The guide row must exist before MainActivity starts, so the insert runs to completion
        // here.
        runBlocking {
            app.trip.data.TripTipsRepository().getInsertDao()
                .insertTripTips(TripTipsEntity(tipsId = 8101L, name = "Kyoto guide", days = 2, uid = "u-export", createTime = 1L))
        }
        insertGuidePlaces(8101L, listOf(8201L to 0, 8202L to 1), "135.77,35.01", "京都")
        // mkdirs lets the older file be written before any export has created the directory.
        val dir = File(AppPaths.exportDirectory()).apply { mkdirs() }
        // A last-modified time of 1,000,000 ms makes this file older than the fresh export, which
        // is why it is expected in row 1 and the export in row 0.
        val old = File(dir, "trip-old.xlsx").apply { writeText("a"); setLastModified(1_000_000L) }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = AppHost.await { main.supportFragmentManager.fragments.filterIsInstance<FragmentWorkSpaceHome>().firstOrNull() }
        // takeIf waits until a second tab exists, because index 1 is the guide tab.
        AppHost.await { home.view?.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount > 1 } }.getTabAt(1)!!.select()
        // "f1" is the tag ViewPager2's FragmentStateAdapter gives the page for item id 1.
        val page = AppHost.await { home.childFragmentManager.findFragmentByTag("f1") as? FragmentTripTipsHome }
        val guides = AppHost.await { page.view?.findViewById<RecyclerView>(R.id.list) }
        AppHost.await { guides.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        // The row click shows a PopupMenu, which is read back through its shadow.
        val menu: PopupMenu = AppHost.await { ShadowPopupMenu.getLatestPopupMenu() }
        val export = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title.toString() == "导出Excel" }
        // Robolectric does not draw the popup, so the item's listener is called directly.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(export)

        // The result dialog: the file's path, then the link to the exported files.
        val dialog = AppHost.await { ShadowDialog.getLatestDialog() as? AlertDialog }
        // android.R.id.message is the AlertDialog's message view, which holds the path and the
        // link.
        val message = dialog.findViewById<TextView>(android.R.id.message)!!
        val text = message.text.toString()
        assertTrue(text, text.startsWith("位置:" + AppPaths.exportDirectory() + "/Kyoto guide_") && text.endsWith("管理文件>>"))
        // The text is cut at its first ".xls" and the extension is put back, which drops the link
        // text that follows the path.
        val exported = File(text.removePrefix("位置:").substringBefore(".xls") + ".xls")
        assertTrue(exported.path, exported.exists())
        // A tap on the link, where its text is drawn.
        val layout = AppHost.await { message.layout }
        // The +1 aims one character into "管理文件", so the tap lands inside the link and not on its
        // edge.
        val offset = text.indexOf("管理文件") + 1
        val line = layout.getLineForOffset(offset)
        // Layout coordinates are relative to the text, so the padding converts them to view
        // coordinates.
        val x = layout.getPrimaryHorizontal(offset) + message.totalPaddingLeft
        // The y value is the vertical middle of the link's line.
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + message.totalPaddingTop
        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point, 50 ms apart, form a tap on the link.
        message.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        message.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        val opened = AppHost.await { shadowOf(main).nextStartedActivity }
        assertEquals(ExportFileListActivity::class.java.name, opened.component!!.className)

        // Robolectric does not launch started activities, so the captured intent is used to build
        // the list screen.
        val activity = Robolectric.buildActivity(ExportFileListActivity::class.java, opened).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        AppHost.await { list.adapter?.itemCount?.takeIf { it == 2 } }
        // The RecyclerView has no parent here, so measure and layout give it a size and let it
        // bind its view holders.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(exported.name, AppHost.await { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<TextView>(R.id.nameText)!!.text.toString())
        val oldRow = AppHost.await { list.findViewHolderForAdapterPosition(1) }.itemView
        assertEquals("trip-old.xlsx", oldRow.findViewById<TextView>(R.id.nameText)!!.text.toString())
        // The name lies above the time, the delete action beside them, none covering another.
        val (name, time, delete) = listOf(R.id.nameText, R.id.timeText, R.id.actionView).map { oldRow.findViewById<android.view.View>(it)!!.windowBounds() }
        assertTrue(name.bottom <= time.top && !Rect.intersects(name, delete) && !Rect.intersects(time, delete))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the buttons' 200 ms debounce
        // A tap on the row shares the file: a chooser for the file's stream.
        oldRow.performClick()
        // The chooser is read without waiting, so it must be started within the click.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared stream's Uri must end in the older file's name.
        assertEquals(old.name, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)
        oldRow.findViewById<android.view.View>(R.id.actionView)!!.performClick()
        // After the delete, one row should remain, and the older file should be gone from disk as
        // well.
        AppHost.await { list.adapter?.itemCount?.takeIf { it == 1 } }
        assertFalse(old.exists())
        crashes.firstOrNull()?.let { throw it }
    }
}
