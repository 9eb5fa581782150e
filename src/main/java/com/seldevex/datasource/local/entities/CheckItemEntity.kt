/*
 * Row of table t_check_item: one checklist line with its text, the parent list's catId and a state
 * flag, where 1 means checked.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "t_check_item")
data class CheckItemEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    /**
     * 文本
     */
    var text: String,
    /**
     * 父列表Id
     */
    val catId: Long,
    /**
     * 用户ID
     */
    var uid: String = "",
    /**
     * 状态
     */
    @ColumnInfo(name = "state", defaultValue = "0")
    var state: Int = 0
) {
    fun checked() {
        // Toggles the state: 0 becomes 1, and any other value becomes 0.
        this.state = if (this.state == 0) 1 else 0
    }

    fun isChecked(): Boolean {
        return this.state == 1
    }
}
