// Stand-in for FilePickerLibrary (io.github.chochanaresh:filepicker), which the registry does not serve:
// builds the intents that open each picker screen (camera photo, camera video, gallery media, documents,
// or a chooser of several). Each screen returns RESULT_OK with the chosen Uri as data (several as
// clip data) and the file path in the "filePath" / "filePathList" extras.
package com.nareshchocha.filepickerlibrary.ui

import android.content.Context
import android.content.Intent
import com.nareshchocha.filepickerlibrary.models.BaseConfig
import com.nareshchocha.filepickerlibrary.models.DocumentFilePickerConfig
import com.nareshchocha.filepickerlibrary.models.ImageCaptureConfig
import com.nareshchocha.filepickerlibrary.models.PickMediaConfig
import com.nareshchocha.filepickerlibrary.models.PickerData
import com.nareshchocha.filepickerlibrary.models.PopUpConfig
import com.nareshchocha.filepickerlibrary.models.VideoCaptureConfig
import com.nareshchocha.filepickerlibrary.ui.activitys.DocumentFilePickerActivity
import com.nareshchocha.filepickerlibrary.ui.activitys.ImageCaptureActivity
import com.nareshchocha.filepickerlibrary.ui.activitys.MediaFilePickerActivity
import com.nareshchocha.filepickerlibrary.ui.activitys.PopUpActivity
import com.nareshchocha.filepickerlibrary.ui.activitys.VideoCaptureActivity

class FilePicker {
    class Builder(private val context: Context) {
        fun imageCaptureBuild(config: ImageCaptureConfig? = null): Intent =
            ImageCaptureActivity.getInstance(context, config)

        fun videoCaptureBuild(config: VideoCaptureConfig? = null): Intent =
            VideoCaptureActivity.getInstance(context, config)

        fun pickMediaBuild(config: PickMediaConfig? = null): Intent =
            MediaFilePickerActivity.getInstance(context, config)

        fun pickDocumentFileBuild(config: DocumentFilePickerConfig? = null): Intent =
            DocumentFilePickerActivity.getInstance(context, config)

        /** A chooser of the given options. */
        fun build(listIntents: List<BaseConfig>, popUpConfig: PopUpConfig? = null): Intent =
            PopUpActivity.getInstance(context, PickerData(popUpConfig, listIntents))
    }

    companion object {
        const val FILE_PATH = "filePath"
        const val FILE_PATH_LIST = "filePathList"
    }
}
