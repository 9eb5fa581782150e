package app.entity

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import kotlinx.serialization.json.Json

/**
 * Stores a day's diary content (DiaryEntity.content, column t_diary.content) as JSON. Provided to
 * the database builder; the diary DAO looks it up with getTypeConverter.
 */
@ProvidedTypeConverter
class DateConverters {

    @TypeConverter
    fun diaryToJson(content: DiaryContent?): String? =
        content?.let { json.encodeToString(DiaryContent.serializer(), it) }

    @TypeConverter
    fun jsonToDiary(value: String?): DiaryContent? =
        value?.let { json.decodeFromString(DiaryContent.serializer(), it) }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
