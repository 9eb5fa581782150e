/*
 * When invoked, passes items and the image DAO to ListInsertTask and runs it inside a Room
 * transaction.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import app.report.ListInsertTask

class TripTipsReplaceFlow(
    private val repository: ImageRepository,
    private val items: List<*>
) {
    suspend operator fun invoke() {
        val dao = repository.imageDao
        CoroutinesRoom.execute(dao.database, true, ListInsertTask(dao, items, 0))
    }
}
