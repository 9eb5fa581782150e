/*
 * A Parcelable and Serializable holder of two City lists, hotCities and cities.
 */
package com.seldevex.android.base.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CityBean(var hotCities: List<City>, var cities: List<City>) : Parcelable, java.io.Serializable
