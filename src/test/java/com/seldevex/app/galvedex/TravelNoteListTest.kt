/*
 * Drives the notes list in two ways. The first test seeds a note, opens the main activity with no
 * extras, climbs from the note's title to its row and taps it, then reads the started intent for
 * the editor's destination and the note id. The second seeds a note with stored content, opens the
 * row's long-press menu through openMenuAndTap, exports it through the Compose export sheet,
 * checks the written .md file, then deletes the note and polls the table until its row is gone.
 * Both rethrow the first caught crash last, so a crash fails the test even when every check
 * passes.
 */
package com.seldevex.app.galvedex

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.permission.util.PermissionHelper
import app.trip.data.TravelNoteRepository
import com.blankj.utilcode.util.GsonUtils
import com.seldevex.app.export.ExportDataDialogFragment
import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.app.galvedex.vm.UINote
import com.seldevex.app.galvedex.vm.UINoteHeader
import com.seldevex.app.galvedex.vm.dao
import com.seldevex.app.galvedex.vm.upsert
import com.seldevex.app.mood.composeRoots
import com.seldevex.app.mood.frame
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.TravelNoteEntity
import host.AppHost
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The notes screen (its default page, the list) shows the notes; a tap opens that note in the editor; a long press exports it as Markdown or deletes it. */
@RunWith(RobolectricTestRunner::class)
class TravelNoteListTest {
    @Test
    fun listOpensTheTappedNote() {
        val crashes = AppHost.startCatchingCrashes()
        AppPreferences.putString("uid", "u1")
        // Note 8 is the only row seeded here; its id is what the tapped row must pass on.
        runBlocking { TravelNoteRepository().dao.upsert(TravelNoteEntity(noteId = 8L, uid = "u1", title = "千岛湖", planId = "31", createTime = 1L)) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), GalveDexMainActivity::class.java)
        // No startDestination extra, so the activity opens on its default page, the list.
        val activity = Robolectric.buildActivity(GalveDexMainActivity::class.java, intent).setup().get()
        val title = AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            findText(activity.window.decorView, "千岛湖")
        }
        var row = title
        // The title view itself may carry no click listener; the row is the RecyclerView's direct
        // child, so the loop climbs to it.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as android.view.View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the row's 200 ms double-tap guard
        row.performClick()
        // The tap's result is read from the activity start it records: that intent carries the
        // destination the editor opens on and which note.
        val next = AppHost.await { shadowOf(activity).nextStartedActivity }
        assertEquals(R.id.edit_travel_preview_page, next.getIntExtra("startDestination", 0))
        assertEquals(8L, next.getLongExtra("noteId", 0L))
        crashes.firstOrNull()?.let { throw it }
    }

    /**
     * The row's long-press menu: "生成Markdown", then "Markdown" and "导出" in the export sheet, writes one small .md with
     * the note's title and text under the app's own storage folder and copies nothing beside it (a text paragraph is no
     * file); "删除", confirmed, removes the note.
     */
    @Test
    fun longPressExportsMarkdownThenDeletes() {
        AppHost.start()
        ShadowChoreographer.setPaused(true) // frames follow the clock, as on a device
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // A local handler rather than startCatchingCrashes: errors from any thread land in this
        // list, which is checked while waiting for the file and again at the end.
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted up front, as on a device where the user has already allowed them, so the export
        // flow needs no permission step.
        shadowOf(app).grantPermissions(*PermissionHelper.requiredPermissions)
        AppPreferences.putString("uid", "u1")
        // Three content elements: a day with its route, one HTML text paragraph and an empty
        // element; of these, only the paragraph's text is checked in the export.
        val note = UINote(noteId = 57L, headers = listOf(UINoteHeader(title = "西湖游记", date = "", totalDay = "1", people = "2", viewpoint = "3", budget = "0")),
            contents = listOf(UIElement(day = "1", route = "断桥"), UIElement(text = "<p>湖边散步</p>"), UIElement(isEmpty = true)))
        // The content JSON is set after construction, so the stored row holds the whole serialized
        // note, not just its title.
        runBlocking { TravelNoteRepository().dao.upsert(TravelNoteEntity(noteId = 57L, uid = "u1", title = "西湖游记", planId = "", createTime = 1L).apply { contentJson = GsonUtils.toJson(note) }) }
        val activity = Robolectric.buildActivity(GalveDexMainActivity::class.java, Intent(app, GalveDexMainActivity::class.java)).setup().get()
        // The list fragment sits in the first fragment's child manager; frame waits until it
        // exists.
        val list = frame { activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<FragmentTravelNoteList>()?.firstOrNull() }
        // Re-finds the card on each call, since the list may have been redrawn in between; the
        // menu item is found by its text and climbed to its row the same way as the card.
        fun openMenuAndTap(item: String) {
            var card = frame { findText(activity.window.decorView, "西湖游记") }
            while (card.parent !is RecyclerView) card = card.parent as View
            card.performLongClick()
            var row = frame { findText(activity.window.decorView, item) }
            while (row.parent !is RecyclerView) row = row.parent as View
            row.performClick()
        }

        openMenuAndTap("生成Markdown")
        // The sheet is a child of the list fragment, not of the activity.
        val sheet = frame { list.childFragmentManager.fragments.filterIsInstance<ExportDataDialogFragment>().firstOrNull() }
        // A lambda, so each click reads the sheet's semantics afresh rather than a snapshot taken
        // before the sheet was drawn.
        val sheetNodes = { composeRoots(sheet.requireDialog().window!!.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) } }
        // Takes the last node with exactly this text that also has a click action, so a plain
        // label with the same text is passed over.
        fun click(text: String) = frame { sheetNodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click("Markdown")
        click("导出")
        // Canonical, so the prefix check below compares resolved paths.
        val storage = app.getExternalFilesDir(null)!!.canonicalFile
        // Rethrows a caught crash first, so a failed export ends the wait with its error instead
        // of waiting for a file that never comes.
        val md = frame { crashes.firstOrNull()?.let { throw it }; storage.walk().firstOrNull { it.isFile && it.name.endsWith(".md") && it.length() > 0 } }
        // The folder holds exactly one entry, named after the note's title.
        assertEquals(listOf("西湖游记.md"), md.parentFile!!.list()!!.toList()) // nothing copied beside it
        assertTrue(md.canonicalPath.startsWith(storage.path + "/"))
        val text = md.readText()
        // The 200-byte bound leaves room for little more than the title and the one short
        // paragraph; the text itself is the failure message.
        assertTrue(text, text.contains("西湖游记") && text.contains("湖边散步") && md.length() < 200)
        // Closed before the menu is opened again for deletion.
        sheet.dismiss()

        openMenuAndTap("删除")
        // Null until the confirmation dialog is shown, so frame waits for it.
        val confirm = frame { ShadowDialog.getLatestDialog() as? AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        frame {
            // Polls until no row with note id 57 is left; takeIf yields null while the row
            // remains.
            AppDatabase.instance!!.openHelper.readableDatabase.query("select count(*) from t_travel_note where note_id = 57", arrayOf())
                .use { c -> c.moveToFirst(); c.getInt(0).takeIf { it == 0 } }
        }
        // A crash during the deletion still fails the test here.
        crashes.firstOrNull()?.let { throw it }
    }
}
