/*
 * Returns either the activity's ViewModelStore or its default creation extras each time it is
 * invoked, chosen by the marker fixed at construction.
 */
package app.callbacks

import com.seldevex.v.ui.details.TripAllMapPreviewActivity

// Lambda: viewModelStore / defaultViewModelCreationExtras
class ActivityStoreLambda(
    private val activity: TripAllMapPreviewActivity,
    private val marker: Int
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        // Markers 0 and 2 give the store. Marker 1 and every other value, including negatives,
        // give the creation extras.
        return when (marker) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelCreationExtras
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
