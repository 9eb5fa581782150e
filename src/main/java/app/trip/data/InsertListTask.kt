package app.trip.data

import androidx.room.CoroutinesRoom

import kotlinx.coroutines.CoroutineScope

import app.report.ListInsertTask

/**
 * Writes the given items through the DAO inside a Room transaction.
 */
class InsertListTask(
    private val receiver: CoroutineScope,
    private val owner: ImageRepository,
    private val items: List<Any?>
) {
    suspend fun run() {
        val imageDao = owner.imageDao
        // Passing true runs the callable inside a Room transaction, so the whole list is written
        // as one unit.
        CoroutinesRoom.execute(imageDao.database, true, ListInsertTask(imageDao, items, 1))
    }
}
