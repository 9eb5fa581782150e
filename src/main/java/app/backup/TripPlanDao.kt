package app.backup

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.seldevex.datasource.local.entities.PlanWithTips
import com.seldevex.datasource.local.entities.TripPlanEntity

/**
 * Trip plans (t_trip_plan) with their places, flights, hotels, trains and guide;
 * [TripPlanDaoImpl] is the generated implementation.
 */
@Dao
interface TripPlanDao {

    /** The plans of a user that start or end at or after startDate, newest first. */
    @Transaction
    @Query("select * from t_trip_plan where uid=:uid and (start_time>=:startDate or end_time>=:startDate) order by create_time desc ")
    suspend fun getTripPlanWithTipsByUid(uid: String, startDate: Long): List<PlanWithTips>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlan(plan: TripPlanEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTripPlanWithTip(plans: List<TripPlanEntity>): List<Long>

    @Query("delete from t_trip_plan where plan_id=?")
    suspend fun deletePlanById(planId: Long): Int

    @Transaction
    @Query("select * from t_trip_plan where plan_id in (:ids)")
    suspend fun queryPlansByIds(ids: List<String>): List<TripPlanEntity>
}
