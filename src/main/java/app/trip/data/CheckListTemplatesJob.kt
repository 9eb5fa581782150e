/*
 * Loads every checklist template row owned by the signed-in user through Room and maps each to a
 * UserCheckListTemplate, decoding its items from the row's JSON content.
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

class CheckListTemplatesJob(private val repository: AppDaoProvider) {
    suspend operator fun invoke(): List<UserCheckListTemplate> {
        val dao = repository.dao
        val uid = UserSession.getUid()
        // Only the uid filter is bound, hence one argument slot; a user with no templates gets an
        // empty list.
        val query = RoomSQLiteQuery.acquire("select * from t_check_list_temp where uid=?", 1)
        query.bindString(1, uid)
        val signal = androidx.room.util.createCancellationSignal()
        val list: List<CheckListTemplateEntity> =
            CoroutinesRoom.execute(dao.database, false, signal, CheckListQueryCallable(dao, query, 1)) as List<CheckListTemplateEntity>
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
