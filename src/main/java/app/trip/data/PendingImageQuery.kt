/*
 * Selects images with a non-negative note id, an empty t_url and non-empty image and original
 * URLs, newest t_date first. The query runs through CoroutinesRoom with MediaQueryCallable against
 * the image DAO's database.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.MediaQueryCallable
import kotlinx.coroutines.CoroutineScope

/** 查询待上传的图片列表 */
internal class PendingImageQuery(private val owner: ImageRepository) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val imageDao = owner.imageDao
        val sql = StringBuilder()

        sql.append("select * from t_image where t_note_id >= 0 and t_url='' and t_image_url!='' and t_image_original_url!=''")
        sql.append(" order by t_date desc ")

        // The bind-argument count is 0 because the SQL has no placeholders.
        val query = RoomSQLiteQuery.acquire(sql.toString(), 0)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(imageDao.db, false, signal, MediaQueryCallable(imageDao, query, 4))
    }
}
