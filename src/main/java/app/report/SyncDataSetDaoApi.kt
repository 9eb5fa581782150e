package app.report

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldevex.datasource.local.dao.SyncDataSetEntity

/**
 * The queue of local changes waiting for sync (t_sync_data_set); [SyncDataSetDao] is its
 * generated implementation. t_biz names the kind of record (1 bookmarks, 2, 3, 8, 10 schedules).
 */
@Dao
interface SyncDataSetDaoApi {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<SyncDataSetEntity>): List<Long>

    /** Records that reached the server leave the queue. */
    @Delete
    suspend fun markRecordsSynced(list: List<SyncDataSetEntity>)

    @Query("select * from t_sync_data_set where t_biz=?")
    suspend fun listByType(biz: Int): List<SyncDataSetEntity>
}
