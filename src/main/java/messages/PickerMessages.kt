package messages

import android.app.Activity
import android.widget.Toast

/**
 * How the file picker's screens end when they can't go on (a permission refused, no configuration
 * given): the message is shown, the screen hands back a cancelled result and closes.
 */
object PickerMessages {
    fun show(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
