/*
 * Immutable record of one media item: size, times, location, media type and path.
 */
package com.seldevex.android.base.media

import androidx.annotation.Keep
import com.blankj.utilcode.util.NumberUtils

@Keep
data class MediaBean(val uri: String, val width: Int, val height: Int, val time: Long,
                val location: Location, val addTime:Long = 0L,val mediaType: Int = 1, val path:String = "") {
    /**
     * Joins longitude then latitude into one comma-separated string, each passed through
     * NumberUtils.format with 1, 6 and true.
     */
    fun key(): String {
        return "${NumberUtils.format(location.longitude, 1, 6, true)},${NumberUtils.format(location.latitude, 1, 6, true)}"
    }
}
