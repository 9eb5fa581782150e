/*
 * Inserts one check item entity by passing it to CheckItemInsertCallable under
 * CoroutinesRoom.execute with the transaction flag set, and returns whatever that callable
 * produces.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import app.report.CheckItemInsertCallable
import com.seldevex.datasource.local.entities.CheckItemEntity

class CheckItemSaver(
        private val repository: AppDaoProvider,
        private val entity: CheckItemEntity
) {
    suspend fun run(): Any?{
        val dao = repository.dao
        return CoroutinesRoom.execute(dao.database, true, CheckItemInsertCallable(dao, entity, 0))
    }
}
