/*
 * Deletes the tip with tipsId through Room, running the delete callable inside a transaction on
 * the database.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import app.report.DeleteByIdCallable

class TipsDeleteJob(private val repository: AppDaoProvider, private val tipsId: Long) {
    suspend operator fun invoke() {
        val dao = repository.dao
        CoroutinesRoom.execute(dao.database, true, DeleteByIdCallable(dao, tipsId, 0))
    }
}
