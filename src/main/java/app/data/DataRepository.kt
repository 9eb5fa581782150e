package app.data

import com.seldevex.datasource.local.AppDatabase

/** The app's local data: the shared database, once it has been created. */
class DataRepository {
    val database: AppDatabase? get() = AppDatabase.instance
}
