/*
 * Room relation result that embeds one UserCheckListTemplate row and loads every CheckItemEntity
 * whose temp_id equals the template's temp_id.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation

@Keep
data class TempWithItemList(
    @Embedded
    val template: UserCheckListTemplate,
    @Relation(
        parentColumn = "temp_id",
        entityColumn = "temp_id"
    )
    val listChecks: List<CheckItemEntity>
)
