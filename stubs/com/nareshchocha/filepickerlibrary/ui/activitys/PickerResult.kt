// Stand-in for FilePickerLibrary (io.github.chochanaresh:filepicker): how the picker screens hand back
// what was picked.
package com.nareshchocha.filepickerlibrary.ui.activitys

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import com.nareshchocha.filepickerlibrary.ui.FilePicker
import com.nareshchocha.filepickerlibrary.utilities.FileUtils

internal fun Activity.finishWithUris(uris: List<Uri>) {
    if (uris.isEmpty()) {
        setResult(Activity.RESULT_CANCELED)
        finish()
        return
    }
    val data = Intent()
    data.data = uris.first()
    data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    if (uris.size > 1) {
        val clip = ClipData.newRawUri(null, uris.first())
        uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
        data.clipData = clip
        data.putStringArrayListExtra(
            FilePicker.FILE_PATH_LIST, ArrayList(uris.mapNotNull { FileUtils.getRealPath(this, it) }),
        )
    } else {
        data.putExtra(FilePicker.FILE_PATH, FileUtils.getRealPath(this, uris.first()))
    }
    setResult(Activity.RESULT_OK, data)
    finish()
}

internal fun Activity.finishCancelled() {
    setResult(Activity.RESULT_CANCELED)
    finish()
}
