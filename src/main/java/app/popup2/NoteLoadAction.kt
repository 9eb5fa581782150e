/*
 * Starts note export from the home fragment. NoteLoadAction runs NoteExportLoader inside a
 * liveData builder and routes what it emits to TravelNoteExportHandler. NoteExportRequest instead
 * goes through a storage-permission request that carries a NoteExportAction.
 */
package app.popup2

import androidx.lifecycle.liveData
import app.base.livedata.LiveDataObserverWrapper
import app.export.NoteExportAction
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import app.galvedex.NoteExportLoader
import com.seldevex.app.galvedex.FragmentTravelNoteHome
import com.seldevex.datasource.local.entities.TravelNoteEntity

class NoteLoadAction(
    private val home: FragmentTravelNoteHome,
    private val note: TravelNoteEntity,
) : () -> Unit {
    override fun invoke() {
        home.run {
            viewModel.run {
                // The loader gets the LiveDataScope, so it can emit into this LiveData. The
                // builder block runs once there is an active observer. Observing with
                // viewLifecycleOwner ends delivery when the fragment's view is destroyed.
                liveData<Any?> { NoteExportLoader(this@run, note.noteId).load(this) }
                    .observe(viewLifecycleOwner, LiveDataObserverWrapper(TravelNoteExportHandler(home), 23))
            }
        }
    }
}

class NoteExportRequest(
    private val home: FragmentTravelNoteHome,
    private val note: TravelNoteEntity,
) : () -> Unit {
    override fun invoke() {
        home.run {
            // requireContext throws if the fragment is no longer attached when this is invoked.
            PermissionHelper.requestPermissionsWithDialog(
                requireContext(),
                PermissionRationale(5),
                PermissionHelper.STORAGE_ACCESS_PERMISSIONS,
                false,
                NoteExportAction(this, note, 8),
            )
        }
    }
}
