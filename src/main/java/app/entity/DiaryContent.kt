package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The content of one day's diary (t_diary.content), stored as JSON through the diary DAO's
 * converter: the date, a cover url, the pictures with their text, title, lunar date and weather.
 */
@Serializable
@SerialName("com.seldevex.datasource.local.entities.DiaryContent")
data class DiaryContent(
    val date: Long = 0,
    val url: String? = null,
    val images: List<DiaryItem> = emptyList(),
    val title: String? = null,
    val lunar: String? = null,
    val weather: String = "",
)
