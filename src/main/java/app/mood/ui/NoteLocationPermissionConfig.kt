package app.mood.ui

import app.permission.util.RationaleDialogBuilder
import com.seldevex.app.mood.NotesFragmentA

/**
 * The location-permission request for a stay whose place could not be found (the role of the merged
 * NotesLambda's kind 0, which ViewActionHandler uses): once the permission is granted, the day's
 * notes are loaded again (NotesFragmentCallbacks' refresh), so their places are looked up anew.
 */
class NoteLocationPermissionConfig(private val fragment: NotesFragmentA) : (RationaleDialogBuilder) -> Unit {
    override fun invoke(request: RationaleDialogBuilder) {
        request.onGranted = NotesFragmentCallbacks(fragment, 11)
    }
}
