/*
 * Checklist template with its check items, read by Moshi; only id and name use snake_case JSON
 * keys.
 */
package com.seldevex.datasource.local.entities

import com.squareup.moshi.Json

data class UserCheckListTemplate(
    @Json(name = "temp_id")
    val tempId: Long,
    @Json(name = "temp_name")
    val tempName: String,
    val uid: String,
    val createDate: Long,
    val listChecks: List<CheckItemEntity>,
)
