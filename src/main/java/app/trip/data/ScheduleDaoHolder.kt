package app.trip.data

import app.entity.DiaryDaoImpl
import com.seldevex.datasource.local.AppDatabase

internal class ScheduleDaoHolder {
    /**
     * Throws at construction if either the database instance or the dispatcher it returns is null.
     */
    val dao: DiaryDaoImpl = AppDatabase.instance?.getDiaryDao()!!
}
