package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "t_bookmark"
)
/**
 * Leave id at 0 so Room assigns the key on insert; every column keeps the t_ prefix.
 */
data class BookmarkEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    // url
    @ColumnInfo(name = "t_url")
    var url: String,
    // cover
    @ColumnInfo(name = "t_cover")
    var cover: String,
    // path
    @ColumnInfo(name = "t_path")
    var path: String,
    // title
    @ColumnInfo(name = "t_title")
    var title: String,
    @ColumnInfo(name = "t_summary")
    var summary: String,
    // 创建时间
    @ColumnInfo(name = "t_create_time")
    var createTime: Long,
    // UID
    @ColumnInfo(name = "t_uid")
    var uid: String,
    @ColumnInfo(name = "t_tags")
    var tags: String,
    @ColumnInfo(name = "t_source")
    var source: String
)
{
    /**
     * A link saved from a web page (the collect dialog): the page's [siteUrl], icon, site name,
     * title and content, when it was saved, by whom, its tags and the site it belongs to ([type],
     * "name,entry url" as TravelSiteRegistry gives it, which the list splits for its source).
     */
    constructor(
        siteUrl: String,
        siteIcon: String,
        siteName: String,
        siteTitle: String,
        siteContent: String,
        saveTime: Long,
        uid: String,
        tags: String,
        type: String,
    ) : this(
        url = siteUrl,
        cover = siteIcon,
        path = siteName,
        title = siteTitle,
        summary = siteContent,
        createTime = saveTime,
        uid = uid,
        tags = tags,
        source = type,
    )
}
