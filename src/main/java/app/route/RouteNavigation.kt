package app.route

import android.content.Context
import android.content.Intent
import com.seldevex.app.mood.MoodContainerActivity
import com.seldevex.app.mood.screen.Route

/**
 * Opens the diary screen for this route: MoodContainerActivity hosts MoodScreenContainerFragment,
 * which reads the route from the "route" argument.
 */
fun Route.navigateTo(context: Context) {
    val intent = Intent(context, MoodContainerActivity::class.java)
    intent.putExtra("pageName", "MoodScreenContainerFragment")
    intent.putExtra("route", this)
    if (context !is android.app.Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
