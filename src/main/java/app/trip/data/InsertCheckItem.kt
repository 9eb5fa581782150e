/*
 * Inserts one check item through the DAO from AppDaoProvider by running CheckItemInsertCallable in
 * a Room write transaction on a coroutine.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import app.report.CheckItemInsertCallable
import com.seldevex.datasource.local.entities.CheckItemEntity

class InsertCheckItem(
    private val repository: AppDaoProvider,
    private val item: CheckItemEntity
) {
    suspend operator fun invoke() {
        val dao = repository.dao
        CoroutinesRoom.execute(dao.db, true, CheckItemInsertCallable(dao, item, 1))
    }
}
