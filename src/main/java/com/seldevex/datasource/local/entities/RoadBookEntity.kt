/*
 * Defines the Room row for table t_road_book. It holds a road book's id, owner, cover, title,
 * creation and update times, and its route as a list of RoadBookRoute start and end pairs. The key
 * id is generated on insert when left at 0.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 路书
 */
@Keep
@Entity(tableName = "t_road_book")
data class RoadBookEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    // 路书id
    @ColumnInfo(name = "book_id")
    var bookId: String,

    // 路线
    var route: List<RoadBookRoute>,

    // 用户id
    var uid: String,

    // 封面
    @ColumnInfo(name = "cover_url")
    var coverUrl: String,

    // 路书标题
    var title: String,

    // 创建时间
    var createTime: Long,

    // 最后更新时间
    var updateTime: Long,
) {
    /**
     * Compares every field, and compares route element by element; the javaClass check rejects
     * null and subclass instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoadBookEntity

        if (id != other.id) return false
        if (bookId != other.bookId) return false
        if (route != other.route) return false
        if (uid != other.uid) return false
        if (coverUrl != other.coverUrl) return false
        if (title != other.title) return false
        if (createTime != other.createTime) return false
        return updateTime == other.updateTime
    }

    // updateTime 不参与哈希计算
    override fun hashCode(): Int {
        // Equal rows always hash alike, while rows that differ only in updateTime are unequal but
        // share a hash.
        var result = id.hashCode()
        result = 31 * result + bookId.hashCode()
        result = 31 * result + route.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + coverUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + createTime.hashCode()
        return result
    }
}
