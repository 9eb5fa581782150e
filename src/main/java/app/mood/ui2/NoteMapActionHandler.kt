package app.mood.ui2

import com.sylavia.map.sdk.AppMapView
import com.seldevex.app.mood.vm.NoteDetailsViewModel
import kotlin.Unit

/**
 * kind picks which argument type is expected; both branches end in the same refresh.
 */
class NoteMapActionHandler(
    private val viewModel: NoteDetailsViewModel,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            // Called with the map view; only the refresh matters
            0 -> {
                // The cast throws ClassCastException if kind 0 is paired with anything other than
                // an AppMapView.
                value as AppMapView
                viewModel.refresh()
            }
            // Called with an index that is not used
            else -> {
                value as Int
                viewModel.refresh()
            }
        }
    }
}
