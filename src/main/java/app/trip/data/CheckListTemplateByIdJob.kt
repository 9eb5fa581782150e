/*
 * Reads the signed-in user's checklist template rows matching one template id through Room, then
 * rebuilds each row as a UserCheckListTemplate whose items come from the row's JSON content.
 */
package app.trip.data

import com.blankj.utilcode.util.GsonUtils

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.datasource.local.entities.CheckListTemplateEntity
import com.seldevex.datasource.local.entities.UserCheckListTemplate
import app.report.CheckListQueryCallable

class CheckListTemplateByIdJob(
    private val repository: AppDaoProvider, private val templateId: Long
) {
    suspend operator fun invoke(): List<UserCheckListTemplate> {
        val dao = repository.dao
        val uid = UserSession.getUid()
        // Rows must match both the session uid and templateId; no match gives an empty list rather
        // than an error.
        val query = RoomSQLiteQuery.acquire("select * from t_check_list_temp where uid=? and temp_id=?", 2)
        query.bindString(1, uid)
        query.bindLong(2, templateId)
        // Passing this signal lets coroutine cancellation abort the query; false runs it outside a
        // transaction.
        val signal = androidx.room.util.createCancellationSignal()
        val list: List<CheckListTemplateEntity> =
            CoroutinesRoom.execute(dao.database, false, signal, CheckListQueryCallable(dao, query, 2)) as List<CheckListTemplateEntity>
        return list.map {
            val items: List<CheckItemEntity> =
                GsonUtils.fromJson(it.content, GsonUtils.getListType(CheckItemEntity::class.java))
            UserCheckListTemplate(
                it.tempId, it.tempName, it.uid, it.createDate,
                items
            )
        }
    }
}
