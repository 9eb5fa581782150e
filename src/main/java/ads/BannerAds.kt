package ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Banner ad in this container for [activity]'s lifetime. The ad SDK is not part of this build (its stand-in
 * serves no ads), so the container is hidden.
 */
fun ViewGroup.addBannerAdObserver(activity: Activity) {
    visibility = View.GONE
}
