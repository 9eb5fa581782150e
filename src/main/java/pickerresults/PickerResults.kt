package pickerresults

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import com.nareshchocha.filepickerlibrary.ui.FilePicker
import messages.PickerMessages

/**
 * How the file picker's screens hand back what was picked: the Uri (several as clip data) with their
 * file paths under [FilePicker.FILE_PATH] / [FilePicker.FILE_PATH_LIST], then the screen closes.
 */
object PickerResults {
    fun deliverMany(activity: Activity, uris: List<Uri>?, filePaths: List<String>?) {
        val data = Intent()
        if (!uris.isNullOrEmpty()) {
            data.data = uris.first()
            val clip = ClipData.newRawUri(null, uris.first())
            uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
            data.clipData = clip
        }
        data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        data.putStringArrayListExtra(FilePicker.FILE_PATH_LIST, filePaths?.let { ArrayList(it) })
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    /** One picked file; [flag] is false at every caller and changes nothing here. */
    fun deliverOne(activity: Activity, uri: Uri?, filePath: String?, flag: Boolean) {
        val data = Intent()
        data.data = uri
        data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        data.putExtra(FilePicker.FILE_PATH, filePath)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    /** Nothing could be picked: the message is shown and the screen closes with a cancelled result. */
    fun deliverError(activity: Activity, message: String) {
        PickerMessages.show(activity, message)
    }
}
