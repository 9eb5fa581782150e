package app.ui.dispatch

import android.app.Activity
import android.view.View

/** A back button that closes its activity (was SwitchClickListener type 6, ActivityTikTok). */
class FinishActivityClickListener(val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
