package app.trip.data

import app.report.BookmarkDao
import com.seldevex.datasource.local.AppDatabase

class TripRepository2 {
    val mDestMainDao: Lazy<Unit> = lazy { }
    val dao: BookmarkDao

    init {
        lazy { }
        // Throws NullPointerException during construction if AppDatabase.instance or bookmarkDao()
        // is null.
        dao = AppDatabase.instance?.getBookmarkDao()!!
    }
}
