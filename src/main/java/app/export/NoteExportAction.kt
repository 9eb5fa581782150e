package app.export

import androidx.fragment.app.Fragment
import androidx.lifecycle.liveData
import app.base.livedata.LiveDataObserverWrapper
import app.galvedex.NoteExportLoader
import app.permission.util.RationaleDialogBuilder
import app.popup2.NoteLoadAction
import app.popup2.TravelNoteListExportHandler
import com.seldevex.app.galvedex.FragmentTravelNoteHome
import com.seldevex.app.galvedex.FragmentTravelNoteList
import com.seldevex.datasource.local.entities.TravelNoteEntity

/**
 * The storage-permission request of a travel note's export: once access is granted, the note is
 * loaded as export data and the export dialog opens. Kind 8 exports from the notes home
 * ([FragmentTravelNoteHome]), any other kind from a trip's note list ([FragmentTravelNoteList]).
 */
class NoteExportAction(
    private val fragment: Fragment,
    private val note: TravelNoteEntity,
    private val kind: Int,
) : (RationaleDialogBuilder) -> Unit {
    override fun invoke(builder: RationaleDialogBuilder) {
        builder.onGranted = {
            if (kind == 8) {
                NoteLoadAction(fragment as FragmentTravelNoteHome, note).invoke()
            } else {
                val list = fragment as FragmentTravelNoteList
                liveData<Any?> { NoteExportLoader(list.viewModel, note.noteId).load(this) }
                    .observe(list.viewLifecycleOwner, LiveDataObserverWrapper(TravelNoteListExportHandler(list), 23))
            }
        }
    }
}
