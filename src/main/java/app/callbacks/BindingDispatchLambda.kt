/*
 * Handles the itinerary home's update event. A non-null event redraws its row of the programme
 * list and, when its count is positive, reloads the trips. A null event does nothing.
 */
package app.callbacks

import app.home.event.ProgrammeUpdateEvent
import com.seldevex.v.databinding.FragmentProgrammeHomeV2LayoutBinding
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2

/** Kind 16 of [DispatchLambda]: the itinerary home's day-refresh listener. [selector] is kept for the call site. */
class BindingDispatchLambda(
    @JvmField val receiver: FragmentProgrammeHomeV2,
    @JvmField val payload: FragmentProgrammeHomeV2LayoutBinding,
    @JvmField val selector: Int
) : Function1<ProgrammeUpdateEvent?, Unit> {
    override fun invoke(value: ProgrammeUpdateEvent?) {
        value?.let { ev ->
            val pos = ev.position
            // A negative position, such as -1, skips the redraw, as does a list that has no
            // adapter yet.
            if (pos >= 0 && payload.rvProgrammes.adapter != null) {
                payload.rvProgrammes.adapter?.notifyItemChanged(pos)
            }
            if (ev.count > 0) {
                FragmentProgrammeHomeV2.loadTrips(receiver, false)
            }
        }
    }
}
