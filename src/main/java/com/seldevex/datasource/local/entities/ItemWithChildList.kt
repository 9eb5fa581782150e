/*
 * Room relation result pairing one checklist type row with every check item whose catId equals its
 * catId.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation

@Keep
data class ItemWithChildList(
    @Embedded val checkType: CheckListTypeEntity,
    @Relation(
        parentColumn = "catId",
        entityColumn = "catId"
    )
    val listChecks: MutableList<CheckItemEntity>
)
