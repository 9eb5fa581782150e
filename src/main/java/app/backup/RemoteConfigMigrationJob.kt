package app.backup

import androidx.room.RoomSQLiteQuery
import com.seldevex.datasource.local.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Run by BuildDatabaseCallback on every open of the database. Remote configs stored before ext1
 * marked the config in use (ext1 "1") carry an empty ext1, and UserSession.getCloudConfig finds
 * none of them. When configs exist but none is marked, the first one stored (lowest id) is marked,
 * as RemoteConfigSaver marks the first entry ever stored. Written from its caller and
 * RemoteConfigDao (its statement 21 sets ext1 to "1" for one id and "0" for the others).
 */
class RemoteConfigMigrationJob : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = AppDatabase.instance?.getRemoteConfigDao() ?: return
        if (dao.count() == 0) return
        val query = RoomSQLiteQuery.acquire(
            "select id from t_remote_config where (select count(*) from t_remote_config where ext1='1') = 0 order by id limit 1", 0
        )
        val cursor = androidx.room.util.query(dao.database, query, false, null)
        val id = try {
            if (cursor.moveToFirst()) cursor.getLong(0) else return
        } finally {
            cursor.close()
            query.release()
        }
        val statement = dao.sharedStatement.acquire()
        statement.bindLong(1, id)
        try {
            dao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            dao.sharedStatement.release(statement)
        }
    }
}
