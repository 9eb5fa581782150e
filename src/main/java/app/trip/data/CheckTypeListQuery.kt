/*
 * Loads check-type rows for the given uid together with rows whose uid column is '', and returns
 * an empty list when Room yields null or no rows.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.CheckListQueryCallable

import java.util.ArrayList

/**
 * 验证类型列表查询器，按uid获取验证类型列表（包含uid为空的公共项），无结果时返回空列表。
 */
class CheckTypeListQuery(scope: AppDaoProvider, val uid: String) {
    private val dao = scope.dao

    suspend fun load(): List<*> {
        val sql =
            "select * from t_check_type_list where uid=? or uid=''"
        // The single bind slot matches the one ? placeholder, and Room bind indices start at 1.
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindString(1, uid)
        val signal = androidx.room.util.createCancellationSignal()
        val list = CoroutinesRoom.execute(
            dao.db,
            true,
            signal,
            CheckListQueryCallable(dao, query, 0)
        ) as List<*>?
        return if (list.isNullOrEmpty()) ArrayList<Any?>() else list
    }
}
