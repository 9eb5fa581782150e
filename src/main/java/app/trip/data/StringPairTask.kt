package app.trip.data

import androidx.room.CoroutinesRoom

import kotlinx.coroutines.CoroutineScope

import app.report.StatementUpdateTask as StringPairCallable

/**
 * Runs the two-string write (selector 0) through the DAO inside a Room transaction.
 */
class StringPairTask(
    private val receiver: CoroutineScope,
    private val owner: ImageRepository,
    private val first: String,
    private val second: String
) {
    suspend fun run() {
        val imageDao = owner.imageDao
        // The strings go in as second, then first, which is the reverse of the constructor order;
        // the write runs in a transaction.
        CoroutinesRoom.execute(imageDao.database, true, StringPairCallable(imageDao, second, first, 0))
    }
}
