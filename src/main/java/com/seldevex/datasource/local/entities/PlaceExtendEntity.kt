package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "t_place_extend"
)
/**
 * id 0 lets Room assign the key; tipsId and placeId carry no unique constraint.
 */
data class PlaceExtendEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var tipsId: Long,
    var placeId: Long,
    var content: String,
)
