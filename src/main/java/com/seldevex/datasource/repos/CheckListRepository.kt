/*
 * Wraps a check-list DAO so that each category, item and template operation runs as a suspending
 * call through runIO. Templates keep their whole item list as one JSON string: GsonUtils
 * serializes the list on create and save, and deserializes it into UserCheckListTemplate on read.
 * Template creation and lookups are keyed to the current uid(), while items and categories pass
 * through to the DAO as entities.
 */
package com.seldevex.datasource.repos

import com.blankj.utilcode.util.GsonUtils
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.datasource.local.entities.CheckListTemplateEntity
import com.seldevex.datasource.local.entities.CheckListTypeEntity
import com.seldevex.datasource.local.entities.UserCheckListTemplate
import com.seldevex.datasource.runIO
import com.seldevex.datasource.uid

class CheckListRepository {
    /**
     * The !! throws at construction if AppDatabase.instance is null, so the database must exist
     * before this repository is created.
     */
    private val checkListDao = AppDatabase.instance?.getCheckListDao()!!

    // An empty result is replaced by a fresh mutable list
    suspend fun getItemList(uid: String) = runIO {
        val list = checkListDao.getItemList(uid)
        if (list.isNullOrEmpty()) arrayListOf() else list
    }

    suspend fun createClassify(entity: CheckListTypeEntity) = runIO {
        checkListDao.createCategory(entity)
    }

    /**
     * The category and the items linked to it are both removed using the same id.
     */
    suspend fun deleteClassifyWithItem(id: Long) = runIO {
        checkListDao.deleteCategory(id)
        checkListDao.deleteCategoryWithItems(id)
    }

    /**
     * Returns true only when the insert call returns a value above zero.
     */
    suspend fun createItem(name: String, list: List<CheckItemEntity>): Boolean = runIO {
        checkListDao.insertAsTemplate(
            CheckListTemplateEntity(
                tempName = name,
                uid = uid(),
                content = GsonUtils.toJson(list),
                createDate = System.currentTimeMillis()
            )
        ) > 0
    }


    /**
     * A list type token is needed because Gson cannot recover the element type of a generic List
     * on its own.
     */
    suspend fun getCheckListTemplate() = runIO {
        checkListDao.getAll(uid()).map {
            UserCheckListTemplate(
                it.tempId,
                it.tempName,
                it.uid,
                it.createDate,
                GsonUtils.fromJson<List<CheckItemEntity>>(
                    it.content,
                    GsonUtils.getListType(CheckItemEntity::class.java)
                )
            )
        }
    }

    /**
     * This still returns a list, so callers take the matching template from it.
     */
    suspend fun getCheckListTemplateByTempId(tempId: Long) = runIO {
        checkListDao.getBytempId(uid(), tempId).map {
            UserCheckListTemplate(
                it.tempId,
                it.tempName,
                it.uid,
                it.createDate,
                GsonUtils.fromJson<List<CheckItemEntity>>(
                    it.content,
                    GsonUtils.getListType(CheckItemEntity::class.java)
                )
            )
        }
    }

    /**
     * Overwrites the template's entire JSON content and returns true only when the update call
     * returns above zero.
     */
    suspend fun save(id: Long, list: List<CheckItemEntity>): Boolean = runIO {
        checkListDao.update(content = GsonUtils.toJson(list), tempId = id) > 0
    }

    suspend fun createItem(entity: CheckItemEntity) = runIO {
        checkListDao.insertItem(entity)
    }

    suspend fun deleteItem(entity: CheckItemEntity) = runIO {
        checkListDao.deleteItem(entity)
    }

    suspend fun deleteTemplate(id: Long) = runIO {
        checkListDao.deleteFromTemp(id)
    }
}
