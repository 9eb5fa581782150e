/*
 * Loads one trip plan with its tips from the local Room database by plan id and wraps the outcome
 * in an ApiResult. A found row gives a success. A missing row or a missing dao gives a failure
 * with code -1. A thrown exception becomes an error result.
 */
package app.travel.schedule

import app.trip.net.ApiErrors
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.backup.TripPlanQueryCallable
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import com.seldevex.datasource.local.AppDatabase_Impl
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.TripPlanWithTips
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import kotlinx.coroutines.CoroutineScope

class TripPlanQueryContinuation(
    private val planId: Long,
    private val viewModel: TripPlanViewModel
) {

    suspend fun run(scope: CoroutineScope): ApiResult<TripPlanWithTips> =
        try {
            val tripPlanDao = AppDatabase.instance?.getTripPlanDao()
            // Without a dao there is nothing to query and the plan counts as missing
            val plan: TripPlanWithTips? = if (tripPlanDao != null) {
                // The statement has one bind argument, and bind indices start at 1.
                val query = RoomSQLiteQuery.acquire("select * from t_trip_plan where plan_id=?", 1)
                query.bindLong(1, planId)
                val signal = androidx.room.util.createCancellationSignal()
                // The second argument, true, runs the callable inside a transaction. The signal
                // lets coroutine cancellation abort the query, and the callable's result is cast
                // to a nullable plan.
                CoroutinesRoom.execute(
                    tripPlanDao.database,
                    true,
                    signal,
                    TripPlanQueryCallable(tripPlanDao, query, 3)
                ) as TripPlanWithTips?
            } else {
                null
            }
            if (plan != null) ApiSuccess(plan) else ApiFailure(-1, "\u67e5\u65e0\u6570\u636e")
        } catch (e: Exception) {
            // Only Exception subclasses are caught here, and ApiErrors.fromException gets the
            // source tag and code 500 for the error result.
            ApiErrors.fromException(e, "local", 500, "\u67e5\u8be2\u6570\u636e\u5f02\u5e38")
        }

}
