package app.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.nareshchocha.filepickerlibrary.ui.FilePicker

/** The file picker screens' dialogs and results: permission explanations, errors, the picked file. */
object PickerDialogs {
    /**
     * Explains a permission with [title] and [message]. The positive button ([positiveText], or OK
     * when null) runs [onPositive]; cancel runs [onNegative].
     */
    fun showRationaleDialog(
        activity: Activity,
        title: String,
        message: String,
        positiveText: String?,
        onNegative: () -> Any?,
        onPositive: () -> Any?,
    ) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(positiveText ?: activity.getString(android.R.string.ok)) { _, _ -> onPositive() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onNegative() }
            .show()
    }

    /** Shows [message] and ends [activity] as cancelled. */
    fun showError(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    /** The system page of this app's details, where its permissions are granted. */
    fun settingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /**
     * Ends [activity] with the picked file: [uri] as the data, [path] under FilePicker.FILE_PATH;
     * with [grantRead] the receiver may read the uri.
     */
    fun finishWithFile(activity: Activity, uri: Uri?, path: String?, grantRead: Boolean) {
        val data = Intent().setData(uri).putExtra(FilePicker.FILE_PATH, path)
        if (grantRead) data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
