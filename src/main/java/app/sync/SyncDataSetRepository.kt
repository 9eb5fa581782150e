package app.sync

import com.seldevex.datasource.local.AppDatabase

/** The queue of records waiting to be synced to the server (the t_sync_data_set table). */
class SyncDataSetRepository {
    val syncDataSetDao get() = AppDatabase.instance?.getSyncDataSetDao()
}
