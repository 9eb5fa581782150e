/*
 * Handles a choice made in the file picker's bottom sheet. It closes the activity's bottom sheet
 * dialog, then picks a FilePicker.Builder build method by the runtime type of the chosen config.
 * The built input goes to the activity's resultLauncher, so the outcome is delivered to whatever
 * that launcher was registered with. Each call creates a new builder bound to the same
 * PopUpActivity.
 */
package app.picker

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nareshchocha.filepickerlibrary.models.BaseConfig
import com.nareshchocha.filepickerlibrary.models.DocumentFilePickerConfig
import com.nareshchocha.filepickerlibrary.models.ImageCaptureConfig
import com.nareshchocha.filepickerlibrary.models.PickMediaConfig
import com.nareshchocha.filepickerlibrary.models.VideoCaptureConfig
import com.nareshchocha.filepickerlibrary.ui.FilePicker
import com.nareshchocha.filepickerlibrary.ui.activitys.PopUpActivity
import kotlin.jvm.functions.Function2

class BottomSheetPickHandler(private val activity: PopUpActivity) :
    Function2<BaseConfig, Int, Unit> {
    override fun invoke(item: BaseConfig, index: Int) {
        val requestCode = PopUpActivity.TAG
        // The sheet is dismissed before the type check, so it closes for every item, even one that
        // matches no branch below.
        activity.bottomSheetDialog.dismiss()
        // A BaseConfig of any other subtype matches no branch, so nothing is launched after the
        // sheet has closed.
        when (item) {
            is ImageCaptureConfig -> {
                val builder = FilePicker.Builder(activity)
                activity.resultLauncher.launch(builder.imageCaptureBuild(item))
            }
            is VideoCaptureConfig -> {
                val builder = FilePicker.Builder(activity)
                activity.resultLauncher.launch(builder.videoCaptureBuild(item))
            }
            is PickMediaConfig -> {
                val builder = FilePicker.Builder(activity)
                activity.resultLauncher.launch(builder.pickMediaBuild(item))
            }
            is DocumentFilePickerConfig -> {
                val builder = FilePicker.Builder(activity)
                activity.resultLauncher.launch(builder.pickDocumentFileBuild(item))
            }
        }
    }
}
