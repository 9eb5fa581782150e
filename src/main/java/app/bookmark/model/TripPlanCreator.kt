/*
 * Builds a trip plan entity and forwards what saveTripPlan emits to a collector.
 */
package app.bookmark.model

import com.blankj.utilcode.util.LogUtils

import app.trip.net.ApiResult
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.v.ui.main.vm.MainViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import util.onFlow

class TripPlanCreator(
    private val viewModel: MainViewModel,
    private val userId: String,
    private val startTime: Long,
    private val name: String,
    private val endTime: Long,
    private val updateTime: Long,
    private val planType: Int,
    private val joinId: Long
) {

    suspend operator fun invoke(source: FlowCollector<Any?>, result: ApiResult<*>) {
        LogUtils.e("===========================createTripPlan================================")
        val store = viewModel.dateStore
        // A joinId of 0 or below, such as -1, takes a new id from nextId(4); a positive one, such
        // as 12, is kept as is.
        val id = if (joinId <= 0) UserSession.getRepository().nextId(4) else joinId
        // Arguments are positional: the current clock time goes fourth, and startTime is passed
        // last, after planType.
        val plan = TripPlanEntity(
            userId,
            id,
            name,
            System.currentTimeMillis(),
            endTime,
            updateTime,
            planType,
            startTime
        )
        // emitAll suspends until the save flow, passed through onFlow twice, completes.
        source.emitAll(store.saveTripPlan(plan).onFlow().onFlow())

    }

}
