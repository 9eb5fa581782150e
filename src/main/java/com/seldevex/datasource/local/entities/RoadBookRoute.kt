package com.seldevex.datasource.local.entities

import androidx.annotation.Keep

/**
 * 起始终点
 */
@Keep
data class RoadBookRoute(
    val startName: String,
    val endName: String,
    val startPoint: String,  // 经纬度
    val endPoint: String,  // 经纬度
)
