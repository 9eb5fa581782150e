/*
 * Runs one action of the video capture flow, chosen by the step number. Step 0 returns the
 * VideoCaptureConfig carried in the activity's intent. Steps 1 to 4 are the dialog callbacks that
 * VideoCaptureCallback builds: steps 1 and 3 show the same denial error, step 2 asks for the
 * permissions again through checkPermission, and higher steps open the app settings.
 */
package app.picker

import android.os.Build
import app.nearby.ApiCompat
import app.media.MediaPickerUtils
import com.nareshchocha.filepickerlibrary.models.VideoCaptureConfig
import com.nareshchocha.filepickerlibrary.ui.activitys.VideoCaptureActivity
import app.dialogs.PickerDialogs

// step 0 reads the config from the intent, the other steps are the permission dialog actions
class VideoCaptureStep(private val activity: VideoCaptureActivity, private val step: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (step) {
            0 -> {
                // From Android 13 (TIRAMISU) onward, the config is read through ApiCompat. Older
                // versions use the untyped getParcelableExtra with the "VIDEO_CAPTURE" key, which
                // returns null when the extra is missing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return ApiCompat.getVideoCaptureConfig(activity.intent) as VideoCaptureConfig?
                }
                return activity.intent.getParcelableExtra<VideoCaptureConfig>(
                    "VIDEO_CAPTURE"
                ) as VideoCaptureConfig?
            }
            1 -> {
                PickerDialogs.showError(activity, activity.getString(2132017248))
                // The action steps return Unit, so only step 0 yields a usable value.
                return Unit
            }
            2 -> {
                val requestCode = VideoCaptureActivity.TAG
                // The permission list is computed from MediaPickerUtils for this activity and
                // turned into an array, because checkPermission is launched with an array of
                // permission names.
                val permissionArray =
                    MediaPickerUtils.getRequiredPermissions(activity).toTypedArray()
                activity.checkPermission.launch(permissionArray)
                return Unit
            }
            3 -> {
                PickerDialogs.showError(activity, activity.getString(2132017248))
                return Unit
            }
            else -> {
                // Every step above 3 opens the settings intent through activity.appSettingsLauncher.
                activity.appSettingsLauncher.launch(
                    PickerDialogs.settingsIntent(
                        activity
                    )
                )
                return Unit
            }
        }
    }
}
