package app.trip.data

import androidx.room.CoroutinesRoom

import kotlinx.coroutines.CoroutineScope

import app.report.StatementUpdateTask as StringPairCallable

/**
 * Runs the two-string write (selector 1) through the DAO inside a Room transaction.
 */
class StringPairUpdateTask(
    private val receiver: CoroutineScope,
    private val owner: ImageRepository,
    private val first: String,
    private val second: String
) {
    suspend fun run() {
        val imageDao = owner.imageDao
        // Arguments are passed in reverse order, second before first, and the write runs in a
        // transaction.
        CoroutinesRoom.execute(imageDao.database, true, StringPairCallable(imageDao, second, first, 1))
    }
}
