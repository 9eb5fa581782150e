/*
 * Serializes the check item list to JSON and writes it to the row with this id inside a Room
 * transaction, returning true if any row changed.
 */
package app.trip.data

import com.blankj.utilcode.util.GsonUtils

import androidx.room.CoroutinesRoom
import app.report.UpdateByNameCallable

/**
 * JSON列表写入器，将验证项列表序列化为JSON后更新数据库。
 */
class JsonListWriter(private val scrope: AppDaoProvider, private val id: Long, private val list: List<com.seldevex.datasource.local.entities.CheckItemEntity?>?) {
    suspend fun write(): Boolean {
        val json = GsonUtils.toJson(list)
        val dao = scrope.dao
        val result = CoroutinesRoom.execute(dao.db, true, UpdateByNameCallable(dao, json, id)) as Int
        return result > 0
    }
}
