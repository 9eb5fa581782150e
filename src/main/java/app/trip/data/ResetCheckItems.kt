/*
 * Runs DeleteByIdCallable twice for the same id, with different selectors, each time in its own
 * Room write transaction, one after the other.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import app.report.DeleteByIdCallable

class ResetCheckItems(
    private val repository: AppDaoProvider,
    private val id: Long
) {
    suspend operator fun invoke() {
        val dao = repository.dao
        CoroutinesRoom.execute(dao.db, true, DeleteByIdCallable(dao, id, 1))
        CoroutinesRoom.execute(dao.db, true, DeleteByIdCallable(dao, id, 2))
    }
}
