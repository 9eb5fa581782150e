/*
 * Parcelable result of a place pick: city, name, address and coordinates.
 */
package com.seldevex.v.ui.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SelectLocation(
    val city: String,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double
) : Parcelable
