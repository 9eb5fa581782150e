/*
 * Builds a check list template from a name and an item list, stores it through the provider's DAO
 * and reports whether the insert returned a positive row id.
 */
package app.trip.data

import com.blankj.utilcode.util.GsonUtils

import androidx.room.CoroutinesRoom
import app.data.room.DaoCallable
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.CheckListTemplateEntity

class InsertCheckListTemplate(
    private val name: String,
    private val items: List<*>,
    private val repository: AppDaoProvider
) {
    suspend operator fun invoke(): Boolean {
        val transformed = CheckListTemplateEntity(
            tempName = name,
            uid = UserSession.getUid(),
            createDate = System.currentTimeMillis(),
            content = GsonUtils.toJson(items)
        )
        val dao = repository.dao
        val id: Long =
            (CoroutinesRoom.execute(dao.db, true, DaoCallable(dao, transformed, 19)) as Number).toLong()
        return id > 0
    }
}
