package network

import app.trip.net.TripPlanApi
import app.trip.net.getPlanApi
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.datasource.remote.bean.AppResponse
import com.seldevex.datasource.remote.dto.PlanBean

/**
 * The trip plan API of the app's server, under the names the plan repository calls; made when
 * first used, and [notifyChanged] drops it so that the next call makes it again.
 */
object ApiProvider {

    @Volatile
    private var calls: PlanCalls? = null

    @JvmStatic
    fun api(): PlanCalls = calls ?: PlanCalls(getPlanApi()).also { calls = it }

    /** Called after a plan was removed on the server and on the device. */
    @JvmStatic
    fun notifyChanged() {
        calls = null
    }

    /** The plan requests of [TripPlanApi] as the repository names them. */
    class PlanCalls(val api: TripPlanApi) {
        suspend fun fetchTripPlanList(uid: String): AppResponse<List<TripPlanEntity>> = api.listPlans(uid)

        suspend fun fetchPlanDetail(id: Long): AppResponse<PlanBean> = api.getPlanDetail(id)

        /** The user's plans created after [createTime] (all of them for 0). */
        suspend fun fetchTripPlanListSince(uid: String, createTime: Long): AppResponse<List<TripPlanEntity>> {
            val response = api.listPlans(uid)
            val data = response.data ?: return response
            return AppResponse(data.filter { it.createTime > createTime }, response.code, response.msg)
        }

        suspend fun createTripPlan(plan: TripPlanEntity): AppResponse<Boolean> = api.createPlan(plan)

        suspend fun deleteTripPlan(id: Long): AppResponse<Boolean> = api.deletePlan(id)
    }
}
