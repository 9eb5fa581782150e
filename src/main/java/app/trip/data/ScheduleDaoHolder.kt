package app.trip.data

import app.entity.DiaryDaoImpl
import com.seldevex.datasource.local.AppDatabase

internal class ScheduleDaoHolder {
    /**
     * Throws at construction if either the database instance or the dispatcher it returns is null.
     */
    val dao: DiaryDaoImpl = AppDatabase.instance?.getDiaryDao()!!

    /** The diary of the day that starts at [noteId], or null; read on the IO dispatcher. */
    suspend fun getDiary(noteId: Long): com.seldevex.datasource.local.entities.DiaryEntity? =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { dao.getDiary(noteId) }

    /** The notes (t_image rows) of the day of [time], newest first. */
    suspend fun getDayNotes(time: Long): List<app.entity.ImageEntity> =
        AppServices.imageRepository().loadAllImagesOfDay(time)
}
