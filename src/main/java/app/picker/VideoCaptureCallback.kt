/*
 * Receives the two results of the video capture flow in VideoCaptureActivity: the permission grant
 * map and the capture ActivityResult. For permissions, it opens the camera, shows a rationale
 * dialog, or shows a dialog that leads to the app settings. The buttons of both dialogs are
 * VideoCaptureStep instances, and their step numbers choose what happens next. For the capture
 * result, it logs the file Uri and path and hands them to PickerDialogs.finishWithFile, or logs
 * and shows an error.
 */
package app.picker

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dialogs.PickerDialogs
import app.logging.LogHolder
import com.nareshchocha.filepickerlibrary.ui.activitys.VideoCaptureActivity
import kotlin.jvm.functions.Function1

// mode 0 handles the permission request result, any other mode the video capture result
class VideoCaptureCallback(private val activity: VideoCaptureActivity, private val mode: Int) :
    Function1<Any?, Unit> {
    /**
     * The expected type of arg depends on mode: a Map of permission names for mode 0, and an
     * ActivityResult otherwise. An argument of another class makes the cast below throw
     * ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val result = arg as Map<String, Boolean>
                // Grant state is rechecked with checkSelfPermission for each key rather than taken
                // from the map's Boolean values. An empty map counts as fully granted.
                val allPermissionsGranted =
                    result.isEmpty() || result.all { ContextCompat.checkSelfPermission(activity, it.key) == PackageManager.PERMISSION_GRANTED }
                // True when the system would show a rationale for at least one requested
                // permission. An empty map gives false.
                val shouldShowRationale =
                    result.isNotEmpty() && result.entries.any {
                        androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            it.key
                        )
                    }
                // When everything is granted, activity.openCamera() runs and no dialog is shown.
                if (allPermissionsGranted) {
                    val requestCode = VideoCaptureActivity.TAG
                    activity.openCamera()
                    return
                } else if (shouldShowRationale) {
                    // Rationale branch: of the two callbacks passed to the dialog, step 1 shows
                    // the denial error and step 2 launches the permission request again.
                    val requestCode = VideoCaptureActivity.TAG
                    val config = activity.videoCaptureConfig
                    // A title or message set in the config takes priority. If the config or the
                    // field is null, the resource string is used, and the message is formatted
                    // with permissionLabel().
                    val title = config?.askPermissionTitle ?: activity.getString(2132017247)
                    val config2 = activity.videoCaptureConfig
                    val msg = config2?.askPermissionMessage ?: activity.getString(
                        2132017249,
                        activity.permissionLabel()
                    )
                    PickerDialogs.showRationaleDialog(
                        activity,
                        title,
                        msg,
                        null,
                        VideoCaptureStep(activity, 1),
                        VideoCaptureStep(activity, 2)
                    )
                } else {
                    // Reached when permissions are still missing and no rationale would be shown,
                    // as happens after a permanent denial. Step 3 shows the error and step 4 opens
                    // the app settings screen.
                    val requestCode = VideoCaptureActivity.TAG
                    val config3 = activity.videoCaptureConfig
                    val title2 =
                        config3?.settingPermissionTitle ?: activity.getString(2132017247)
                    val config4 = activity.videoCaptureConfig
                    val msg2 = config4?.settingPermissionMessage ?: activity.getString(
                        2132017250,
                        activity.permissionLabel()
                    )
                    // Unlike the rationale dialog, this one passes a fourth string argument
                    // instead of null.
                    PickerDialogs.showRationaleDialog(
                        activity,
                        title2,
                        msg2,
                        activity.getString(2132017608),
                        VideoCaptureStep(activity, 3),
                        VideoCaptureStep(activity, 4)
                    )
                }
            }
            else -> {
                val result = arg as ActivityResult
                // On RESULT_OK, the Uri and the absolute path of videoFile are logged under
                // FILE_RESULT and passed on to finishWithFile. A null videoFile gives a null path.
                if (result.resultCode == Activity.RESULT_OK) {
                    val logger = LogHolder.logger
                    logger.tag("FILE_RESULT ::")
                    logger.log("File Uri ::: " + activity.fileUri?.toString())
                    logger.tag("FILE_RESULT ::")
                    logger.log("filePath ::: ${activity.videoFile?.absoluteFile}")
                    PickerDialogs.finishWithFile(activity, activity.fileUri, activity.videoFile?.absolutePath, true)
                    return
                } else {
                    // Any other result code, including a cancelled capture, is logged under
                    // FILE_PICKER_ERROR and shown through showError, using the same message
                    // formatted with "videoCapture".
                    val logger = LogHolder.logger
                    logger.tag("FILE_PICKER_ERROR ::")
                    logger.log(activity.getString(2132017243, "videoCapture"))
                    PickerDialogs.showError(activity, activity.getString(2132017243, "videoCapture"))
                }
            }
        }
    }
}
