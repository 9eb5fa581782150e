package datasource

import androidx.room.CoroutinesRoom
import app.backup.TripPlanDaoImpl
import app.data.room.DaoCallable
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.TripPlanEntity

/**
 * The trip plans kept on the device (t_trip_plan), as the repositories save, replace and remove
 * them, through the generated [TripPlanDaoImpl].
 */
class TripPlanSaver {
    private val dao: TripPlanDaoImpl get() = AppDatabase.instance?.getTripPlanDao()!!

    /** Inserts or replaces one plan; returns its row id. */
    suspend fun insert(plan: TripPlanEntity): Long {
        val dao = dao
        return CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, plan, 11)) as Long
    }

    /** Inserts or replaces the plans in one transaction; returns their row ids. */
    @Suppress("UNCHECKED_CAST")
    suspend fun save(plans: List<TripPlanEntity>): List<Long> {
        val dao = dao
        return CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, plans, 12)) as List<Long>
    }

    /** Removes the plan's row; returns the number of rows removed. */
    suspend fun delete(plan: TripPlanEntity): Int = dao.deletePlanById(plan.planId)

    /**
     * Gives the plans made before sign-in (uid still empty) to the user [uid]
     * ("update t_trip_plan set uid=? where uid=''"); returns the number of rows changed.
     */
    suspend fun assignToUser(uid: String): Int {
        val dao = dao
        return CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, uid, 10)) as Int
    }
}
