/*
 * Handles popup-menu clicks on list rows, for travel notes and for bookmarks. For a note, index 1
 * opens a delete confirmation and index 0 asks for storage permission before exporting. For a
 * bookmark, index 0 or 1 copies the link or the title to the clipboard, and index 2 opens a delete
 * confirmation. Both handlers return true for every index, including ones they ignore.
 */
package app.popup2

import com.blankj.utilcode.util.SpanUtils
import app.ui.ConfirmDialogs
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.bookmark.model.BookmarkItem
import app.export.NoteExportAction
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import app.home.tips.BookmarkDeleteConfirmAction as BookmarkCallbackAction
import app.ui.dispatch.MenuItem2
import com.blankj.utilcode.util.ToastUtils
import app.playservices.AppUtils
import com.seldevex.app.galvedex.FragmentTravelNoteList
import com.seldevex.app.galvedex.R
import com.seldevex.datasource.local.entities.TravelNoteEntity
import com.seldevex.v.ui.main.BookmarkFragment

class NoteListClickHandler(
    private val list: FragmentTravelNoteList,
    private val note: TravelNoteEntity,
    private val position: Int,
) : (View, Int, MenuItem2) -> Boolean {
    override fun invoke(view: View, index: Int, item: MenuItem2): Boolean {
        list.run {
            // The two index checks are independent ifs, but only one can match. An index other
            // than 0 or 1 does nothing.
            if (index == 1) {
                // "删除 <title>?" with the title in the highlight color
                val spans = SpanUtils()
                spans.append("删除 ")
                spans.append(note.title)
                spans.setForegroundColor(ContextCompat.getColor(requireContext(), R.color.design_red_600))
                spans.append("?")
                val message = spans.create()!!

                // NoteListDeleteAction receives the row position, the fragment and the note, and
                // is handed to the dialog as its action.
                ConfirmDialogs.show(
                    this,
                    "温馨提示",
                    message,
                    NoteListDeleteAction(position, this, note)
                )
            }
            if (index == 0) {
                // The export action is passed to the permission request rather than called here,
                // so exporting is tied to the permission flow.
                PermissionHelper.requestPermissionsWithDialog(
                    requireContext(),
                    PermissionRationale(5),
                    PermissionHelper.STORAGE_ACCESS_PERMISSIONS,
                    false,
                    NoteExportAction(this, note, 9)
                )
            }
        }

        // True is returned even for unhandled indexes.
        return true
    }

}

class BookmarkMenuHandler(
    private val fragment: BookmarkFragment,
    private val item: BookmarkItem,
    private val position: Int,
) : (View, Int, MenuItem2) -> Boolean {
    override fun invoke(view: View, index: Int, menuItem: MenuItem2): Boolean {
        val bookmark = item.entity
        when (index) {
            0 -> {
                // The app's package name is used as the clip label. A short toast then confirms
                // the copy.
                val url = bookmark.url
                (AppUtils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(AppUtils.getApp().packageName, url))
                ToastUtils.showShort("链接已复制到剪切板")
            }
            1 -> {
                val title = bookmark.title
                (AppUtils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(AppUtils.getApp().packageName, title))
                ToastUtils.showShort("标题已复制到剪切板")
            }
            2 -> {
                // This dialog has a title but a null message. BookmarkCallbackAction is the
                // aliased BookmarkDeleteConfirmAction, built with the same item and position.
                ConfirmDialogs.show(
                    fragment,
                    "确认删除?",
                    null,
                    BookmarkCallbackAction(fragment, item, position)
                )
            }
        }

        // Every index, handled or not, reports the click as consumed.
        return true
    }
}
