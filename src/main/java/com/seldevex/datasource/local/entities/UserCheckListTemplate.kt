package com.seldevex.datasource.local.entities

import json.JsonName

/**
 * As a data class, equality covers every field, including listChecks order.
 */
data class UserCheckListTemplate(
    @JsonName(name = "temp_id")
    val tempId: Long,
    @JsonName(name = "temp_name")
    val tempName: String,
    val uid: String,
    val createDate: Long,
    val listChecks: List<CheckItemEntity>,
)
