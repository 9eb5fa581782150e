/*
 * Wraps the trip plan, flight, train and hotel DAOs, which are read once from the shared database
 * instance when the repository is built. Insert and query force the plan DAO with !!, so they
 * throw a NullPointerException if no database instance existed at construction. Delete instead
 * skips any missing DAO.
 */
package app.backup

import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.TripPlanEntity

class TripPlanRepository {
    val planDao = AppDatabase.instance?.getTripPlanDao()
    val flightDao = AppDatabase.instance?.getFlightDao()
    val trainDao = AppDatabase.instance?.getTrainDao()
    val hotelDao = AppDatabase.instance?.getHotelDao()

    suspend fun insertTripPlan(planEntity: TripPlanEntity): Long {
        return planDao?.insertPlan(planEntity)!!
    }
    
    suspend fun queryPlansByIds(ids: List<String>): List<TripPlanEntity> {
        return planDao?.queryPlansByIds(ids)!!
    }

    suspend fun deleteTripPlan(planEntity: TripPlanEntity?) {
        // TripPlanSaveContinuation re-enters with a null plan once the delete it waited on is done.
        planEntity ?: return
        val id = planEntity.planId
        // A missing DAO counts as zero deleted rows, so the child rows are then left alone.
        val del = planDao?.deletePlanById(id) ?: 0
        // Flights, trains and hotels are removed only after the plan row itself was actually
        // deleted.
        if (del <= 0) return

        flightDao?.deleteFlightsByPlanId(id)
        trainDao?.deleteTrainV2ByPlanId(id)
        hotelDao?.deleteHotelsByPlanId(id)
    }
}
