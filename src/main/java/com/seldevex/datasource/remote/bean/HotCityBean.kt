/*
 * Holds a city's id, name, optional description and cover value.
 */
package com.seldevex.datasource.remote.bean

import androidx.annotation.Keep

@Keep
data class HotCityBean(
    var id: Long = 0,
    var name: String,
    var description: String?,
    var cover: String? = "",
)
