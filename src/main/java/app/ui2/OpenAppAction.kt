package app.ui2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Confirm action of the web pages' "open in app" prompt: hands [url] (an app scheme link the page
 * tried to open) to the app that handles it. Kind 4 comes from the trip web page and kind 5 from
 * the plain web page; both open the link the same way.
 */
class OpenAppAction(
    private val url: String,
    private val activity: Activity,
    @Suppress("unused") private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles this link.
        }
        return Unit
    }
}
