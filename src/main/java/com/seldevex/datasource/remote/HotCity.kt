package com.seldevex.datasource.remote

import androidx.annotation.Keep
import h3.o_2

@Keep
data class HotCity(
    val cityId: String,
    @o_2(name = "name") val cityName: String,
    val cover: String
)
