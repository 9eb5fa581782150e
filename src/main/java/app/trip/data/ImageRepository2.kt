package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.entity.ImageEntity
import app.report.MediaQueryCallable
import app.textlayout.DateUtils2
import app.textlayout.formatDate
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.AppDatabase_Impl

class ImageRepository2 {
    /**
     * Both DAOs are read at construction, so creating this class throws NullPointerException when
     * AppDatabase.instance is null.
     */
    val locationDao = AppDatabase.instance?.getLocationLogDao()!!
    val imageDao = AppDatabase.instance?.getImageDao()!!

    suspend fun getImagesOfDay(date: Long): List<ImageEntity> {
        // The bound string must match the YYYY-MM-DD text that SQLite's date() produces from
        // t_date in milliseconds.
        val date = formatDate(date, DateUtils2.FORMAT_YMD)
        val query = RoomSQLiteQuery.acquire(
            "\n        select * from t_image \n        where date(t_date/1000, 'unixepoch', 'localtime') =? and t_note_id >= 0 \n        order by t_date desc\n        ",
            1
        )
        query.bindString(1, date)
        val signal = androidx.room.util.createCancellationSignal()
        val images = CoroutinesRoom.execute(
            imageDao.database as AppDatabase_Impl, true, signal, MediaQueryCallable(imageDao, query, 3)
        ) as List<ImageEntity>
        // Entities are changed in place. noteId -2 clears the path, and every other row gets its
        // resolved path.
        return images.map {
            if(it.noteId == -2L) {
                it.path = ""
            }else{
                it.path = it.resolvePath()
            }
            it
        }
    }
}
