/*
 * Seeds note 59, whose content is one HTML paragraph, opens the main activity straight on the
 * editor's destination with that note id, and waits until both the toolbar and the paragraph's
 * text are present. A tap on the paragraph opens the input sheet, which the test closes again. The
 * toolbar's preview item then brings up the preview list, and the test waits for both the title
 * and the text inside it. The first crash caught along the way is rethrown at the end.
 */
package com.seldevex.app.galvedex

import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.trip.data.TravelNoteRepository
import com.blankj.utilcode.util.GsonUtils
import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.app.galvedex.vm.UINote
import com.seldevex.app.galvedex.vm.UINoteHeader
import com.seldevex.app.galvedex.vm.dao
import com.seldevex.app.galvedex.vm.upsert
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.entities.TravelNoteEntity
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A tapped note opens in the editor (startDestination + noteId, as the list's row opens it), where a tap on its
 * paragraph opens the text for editing; its toolbar's "预览" shows the read-only preview of that note's title and text.
 */
@RunWith(RobolectricTestRunner::class)
class TravelNotePreviewTest {
    @Test
    fun previewShowsTheNote() {
        val crashes = AppHost.startCatchingCrashes()
        AppPreferences.putString("uid", "u1")
        // The planId "59" matches the linkId passed in the intent below.
        runBlocking { TravelNoteRepository().dao.upsert(TravelNoteEntity(noteId = 59L, uid = "u1", title = "黄山日记", planId = "59", createTime = 1L).apply {
            contentJson = GsonUtils.toJson(UINote(noteId = 59L, headers = listOf(UINoteHeader(title = "黄山日记", date = "", totalDay = "", people = "", viewpoint = "", budget = "")),
                contents = listOf(UIElement(text = "<p>云海日出</p>"))))
        }) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), GalveDexMainActivity::class.java)
            .putExtras(bundleOf("startDestination" to R.id.edit_travel_preview_page, "noteId" to 59L, "linkId" to "59"))
        val activity = Robolectric.buildActivity(GalveDexMainActivity::class.java, intent).setup().get()
        // The toolbar counts only once the paragraph is drawn, so the later tap and menu action
        // act on a loaded note; as findText matches whole strings, the paragraph must be shown
        // without its <p> tags.
        val toolbar = AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.findViewById<Toolbar>(R.id.toolbar)?.takeIf { findText(activity.window.decorView, "云海日出") != null }
        }
        // The paragraph's tap (its row follows the header's in the editor's list) opens its text for editing.
        findText(activity.window.decorView, "云海日出")!!.performClick()
        // The editor lies in the first fragment's child manager; it is looked up only to reach the
        // input sheet it hosts.
        val editor = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<FragmentTravelNoteCreate>().first()
        // Dismissed so the preview action runs with no sheet over the editor.
        AppHost.await { editor.childFragmentManager.fragments.filterIsInstance<PopupContentInput>().firstOrNull()?.takeIf { it.isResumed } }.dismiss()
        // Runs the menu item's action directly, without drawing the menu.
        toolbar.menu.performIdentifierAction(R.id.menu_preview, 0)
        val preview = AppHost.await { activity.window.decorView.findViewById<android.view.View>(R.id.recyclerView_2) }
        AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Returns non-null only when both the title and the paragraph are found inside the
            // preview list.
            findText(preview, "黄山日记")?.let { findText(preview, "云海日出") }
        }
        crashes.firstOrNull()?.let { throw it }
    }
}
