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
) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(value: ApiResult<*>) {
        when (type) {
            0 -> source.emit(
                viewModel.repository.value.observeTipsByUid(
                    UserSession.getUid(), false
                ).first()
            )

            else -> source.emit(
                viewModel.dateStore.value.observeTripPlans(
                    UserSession.getUid()
                ).first()
            )
        }

    }

}
