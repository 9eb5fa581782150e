/*
 * Sends the exported file at the given path to another app through the system chooser, passing its
 * Uri both as the intent's data and as the stream extra.
 */
package app.ui.outline

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File
import util.AppContext as AppFiles

/** Confirmed share of an exported file: sends it through the system chooser (was ActionRunner kind 19). */
class ShareFileAction(private val fragment: Fragment, private val path: String) : () -> Unit {
    override fun invoke() {
        val uri: Uri = AppFiles.toUri(File(path))
        val contentResolver = AppFiles.getApp().contentResolver
        val intent = Intent(Intent.ACTION_SEND)
        // These grants let the chosen app read and write the shared Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The content resolver's getType may return null for an unknown file type, which leaves
        // the intent's MIME type unset.
        intent.setDataAndType(uri, contentResolver.getType(uri))
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        fragment.startActivity(Intent.createChooser(intent, ""))
    }
}
