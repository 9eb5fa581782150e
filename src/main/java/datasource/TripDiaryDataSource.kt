package datasource

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.entity.ImageEntity
import app.report.MediaQueryCallable
import com.seldevex.datasource.local.AppDatabase

/**
 * The trip diary's data: the photos and videos kept in notes (t_image rows with a note, t_note_id >= 0).
 * Written from its caller, com.seldevex.datasource.repos.TripDiaryRepository.
 */
class TripDiaryDataSource {

    /** Every note image, newest first; none before the database is built. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getNoteImages(): List<ImageEntity> {
        val dao = AppDatabase.instance?.getImageDao() ?: return emptyList()
        val query = RoomSQLiteQuery.acquire("select * from t_image where t_note_id >= ? order by t_date desc", 1)
        query.bindLong(1, 0L)
        return CoroutinesRoom.execute(dao.database, false, androidx.room.util.createCancellationSignal(), MediaQueryCallable(dao, query, 4)) as List<ImageEntity>
    }
}
