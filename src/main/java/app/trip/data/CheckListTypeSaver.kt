/*
 * Writes one check list type entity through DaoCallable under CoroutinesRoom.execute with the
 * transaction flag set, and returns the callable's untyped result.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import app.data.room.DaoCallable
import com.seldevex.datasource.local.entities.CheckListTypeEntity

class CheckListTypeSaver(private val repository: AppDaoProvider, private val entity: CheckListTypeEntity) {
    suspend fun run(): Any? {
        val dao = repository.dao
        return CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, entity, 18))
    }
}
