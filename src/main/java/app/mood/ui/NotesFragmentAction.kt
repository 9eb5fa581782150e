package app.mood.ui

import android.content.Intent
import app.route.navigateTo
import com.seldevex.app.mood.MoodContainerActivity
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.screen.Route

/**
 * The rows of the mood home's more menu, for the selected day: 0 opens the day's track details,
 * 1 the day's diary, 2 the share preview of the day's footprint.
 */
class NotesFragmentAction(val fragment: NotesFragmentA, val actionType: Int) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        val date = fragment.selectedDateMillis
        when (actionType) {
            0 -> Route.MoodMarkDetailsScreenPage(date).navigateTo(context)
            1 -> Route.MoodDiaryDetailsScreenPage(date, null).navigateTo(context)
            else -> {
                val intent = Intent(context, MoodContainerActivity::class.java)
                intent.putExtra("pageName", "FragmentMoodMarkSharePreview")
                intent.putExtra("time", date)
                context.startActivity(intent)
            }
        }
    }
}
