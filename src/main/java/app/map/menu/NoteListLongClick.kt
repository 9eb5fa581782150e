package app.map.menu

import android.view.View
import app.popup2.NoteListClickHandler
import com.seldevex.android.base.menus.ListPopupMenu
import com.seldevex.app.galvedex.FragmentTravelNoteList
import com.seldevex.datasource.local.entities.TravelNoteEntity
import com.seldevex.v.R

/**
 * A travel note row's click (ClickHandler's kind 4, the role its caller uses): a long click on the
 * row's card opens the note's menu.
 */
class NoteListLongClick(
    private val fragment: FragmentTravelNoteList,
    private val notes: ArrayList<*>
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val view = first as View
        val position = second as Int
        val entity = third as TravelNoteEntity
        // The popup opens only for a long click on the row's card, marked by the "longclick" tag.
        if (view.id == R.id.noteItemCard && "longclick" == view.tag) {
            val menu = ListPopupMenu(fragment, notes)
            menu.showPopupWindow()
            // The pending task carries the clicked note and its position, so the menu choice
            // applies to that note.
            menu.pendingTask = NoteListClickHandler(fragment, entity, position)
        }
        return Unit
    }
}
