package app.entity

import androidx.room.Dao
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Upsert
import com.seldevex.datasource.local.entities.DiaryEntity

/**
 * One diary per day (t_diary), keyed by note_id, the day's start; its content is JSON through
 * [DateConverters]. [DiaryDaoImpl] is the generated implementation.
 */
@Dao
@TypeConverters(DateConverters::class)
interface DiaryDao {

    /** Inserts the diary, or updates it when its id exists; returns the row id. */
    @Upsert
    fun save(entity: DiaryEntity): Long

    @Query("select * from t_diary where note_id=?")
    fun getDiary(noteId: Long): DiaryEntity?
}
