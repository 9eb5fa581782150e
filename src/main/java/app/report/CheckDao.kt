/*
 * Declares the Room queries for check lists: types read with their items, inserts of types and
 * items singly or as lists, deletes by catId, and templates stored, read, rewritten and deleted by
 * temp_id. A full category removal needs both deleteCategory and deleteCategoryWithItems with the
 * same catId, since each clears one table.
 */
package app.report

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.datasource.local.entities.CheckListTemplateEntity
import com.seldevex.datasource.local.entities.CheckListTypeEntity
import com.seldevex.datasource.local.entities.ItemWithChildList

/**
 * Check lists: their types (t_check_type_list), items (t_check_item) and saved templates
 * (t_check_list_temp). [CheckDaoImpl] is the generated implementation.
 */
@Dao
interface CheckDao {

    @Transaction
    @Query("select * from t_check_type_list where uid=?")
    fun getItemList(uid: String): List<ItemWithChildList>

    @Insert
    fun createCategory(entity: CheckListTypeEntity): Long

    @Insert
    fun insertCheckListTypes(types: List<CheckListTypeEntity>)

    @Insert
    fun insertCheckItems(items: List<CheckItemEntity>)

    @Query("delete  from t_check_type_list where catId=?")
    fun deleteCategory(catId: Long)

    @Query("delete  from t_check_item where catId=?")
    fun deleteCategoryWithItems(catId: Long)

    @Insert
    fun insertAsTemplate(template: CheckListTemplateEntity): Long

    @Query("select * from t_check_list_temp where uid=?")
    fun getAll(uid: String): List<CheckListTemplateEntity>

    @Query("select * from t_check_list_temp where uid=? and temp_id=?")
    fun getBytempId(uid: String, tempId: Long): List<CheckListTemplateEntity>

    /**
     * Matches on temp_id alone, not uid; returns the rows changed, 0 when no template has that id.
     */
    @Query("update t_check_list_temp set content=? where temp_id=?")
    fun update(content: String, tempId: Long): Int

    @Insert
    fun insertItem(entity: CheckItemEntity): Long

    @Delete
    fun deleteItem(entity: CheckItemEntity)

    @Query("delete from t_check_list_temp where temp_id=?")
    fun deleteFromTemp(tempId: Long)
}
