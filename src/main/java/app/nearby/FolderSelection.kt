package app.nearby

import app.collect.CollectFolder
import com.seldevex.v.view.CreateCollectBottomSheetDialog

/** Keeps [folder] as the collect dialog's chosen folder (its name is already shown). */
suspend fun handleFolderSelected(folder: CollectFolder, dialog: CreateCollectBottomSheetDialog) {
    dialog.folder = folder
}
