package com.seldevex.android.base.media

import androidx.annotation.Keep

/** Where a photo or video was taken; 0,0 when the media has no position. */
@Keep
data class Location(val latitude: Double, val longitude: Double) {
    fun isNotEmpty(): Boolean = latitude != 0.0 || longitude != 0.0
    fun isEmpty(): Boolean = !isNotEmpty()
}
