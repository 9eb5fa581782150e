/*
 * Replaces each value emitted into it with the first snapshot of the current user's tips or trip
 * plans. That snapshot is then forwarded to source.
 */
package app.bookmark.model

import app.trip.net.ApiResult
import com.seldevex.datasource.UserSession
import com.seldevex.v.ui.main.vm.MainViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class TripFlowCollector(
    private val source: FlowCollector<Any?>,
    private val viewModel: MainViewModel,
    private val type: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Type 0 selects tips and every other type selects trip plans; first() suspends until that
        // flow yields one value.
        when (type) {
            0 -> source.emit(
                viewModel.repository.observeTipsByUid(
                    UserSession.getUid(), false
                ).first()
            )

            else -> source.emit(
                viewModel.dateStore.observeTripPlans(
                    UserSession.getUid()
                ).first()
            )
        }

    }

}
