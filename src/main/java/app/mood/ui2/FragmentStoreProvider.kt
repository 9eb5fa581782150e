package app.mood.ui2

import com.seldevex.app.mood.screen.MoodCalendarOfTrackFragment

// kind 0 yields the activity's ViewModelStore, any other kind its default CreationExtras
class FragmentStoreProvider(
    private val fragment: MoodCalendarOfTrackFragment,
    private val kind: Int
) : Function0<Any> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
