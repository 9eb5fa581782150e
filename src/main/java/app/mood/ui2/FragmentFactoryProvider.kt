/*
 * Hands out the hosting activity's default ViewModelProvider.Factory on each call; requireActivity
 * throws if the fragment is not attached.
 */
package app.mood.ui2

import androidx.lifecycle.ViewModelProvider
import com.seldevex.app.mood.screen.MoodCalendarOfTrackFragment

class FragmentFactoryProvider(
    private val fragment: MoodCalendarOfTrackFragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val activity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
