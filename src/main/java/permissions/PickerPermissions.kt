package permissions

import android.content.Context
import com.nareshchocha.filepickerlibrary.models.PickMediaConfig
import com.nareshchocha.filepickerlibrary.ui.activitys.CaptureActivity
import com.nareshchocha.filepickerlibrary.ui.activitys.MediaFilePickerActivity

/** The permissions that the file picker's screens need before they open the system picker or camera. */
object PickerPermissions {
    /** The permission that reading the configured media needs. */
    fun forMedia(config: PickMediaConfig?): String = MediaFilePickerActivity.mediaPermission(config)

    /** The permissions that recording a video with the camera needs. */
    fun forVideoCapture(context: Context): List<String> = CaptureActivity.requiredPermissions(context)
}
