/*
 * Parcelable chosen place: id, name, address, city name and code, coordinates, cover image URL,
 * and a score defaulting to 0.
 */
package com.seldevex.v.ui.edit.models

import android.os.Parcelable
import com.seldevex.datasource.remote.bean.LongLat
import kotlinx.parcelize.Parcelize

@Parcelize
class SelectPoi(
    val id: String,
    val address: String,
    val longLat: LongLat,
    val coverUrl: String,
    val cityname: String,
    val cityCode: String,
    val name: String,
    val score: Float = 0f,
) : Parcelable
