package app.entity

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.seldevex.datasource.local.entities.RoadBookRoute

/**
 * Stores a road book's route list (RoadBookEntity.route, column t_road_book.route) as JSON.
 * Provided to the database builder; the road book DAO looks it up with getTypeConverter.
 */
@ProvidedTypeConverter
class ListConverters {

    @TypeConverter
    fun routesToJson(routes: List<RoadBookRoute>?): String? = routes?.let { GsonUtils.toJson(it) }

    @TypeConverter
    fun jsonToRoutes(value: String?): List<RoadBookRoute>? =
        value?.let { GsonUtils.fromJson(it, GsonUtils.getListType(RoadBookRoute::class.java)) }
}
