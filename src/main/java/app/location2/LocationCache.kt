/*
 * Keeps shared helpers in a companion: two lazily built values, a cached LocationPoint lookup by
 * coordinates, and an optional daily error log.
 */
package app.location2

import app.location.ProviderFactory
import app.textlayout.DateUtils2
import util.AppContext
import util.AppPaths
import util.CacheManager
import com.blankj.utilcode.util.TimeUtils
import com.seldevex.datasource.AppPreferences
import com.seldevex.map.core.LocationPoint
import java.io.File
import java.util.LinkedList
import okio.appendingSink
import okio.buffer

abstract class LocationCache {
    companion object {

        /**
         * Built from ProviderFactory(15) on the first read of its value, then reused.
         */
        val pointCache = lazy(ProviderFactory(15))

        /** The colours a track line fades through, from its start to its end. */
        @Suppress("UNCHECKED_CAST")
        val colorRamp: Lazy<List<Int>> = lazy { ProviderFactory(14).invoke() as List<Int> }

        init {
            LinkedList<Any?>()
        }

        fun getLocationPoint(latitude: Double, longitude: Double): LocationPoint {
            // The key joins the doubles' string forms, so 31.2 and 121.5 give 31.2_121.5.
            val key = "${latitude}_${longitude}"
            var point = AppContext.get(key) as LocationPoint?
            if (point == null) {
                // On a miss, a new point is made and stored with CacheManager under that key with
                // the value 60.
                point = LocationPoint(latitude, longitude)
                CacheManager.getInstance().put(point, key, 60)
            }
            return point
        }

        fun writeErrorLog(error: String) {
            // Nothing is written unless the enable_log flag in MMKV is true; it defaults to false.
            if (AppPreferences.mmkv.decodeBool("enable_log", false)) {
                val filePath =
                    AppPaths.logDirPath() + "/" + TimeUtils.getNowString(DateUtils2.dayFormat) + "_mark_error.txt"
                val newLine = TimeUtils.getNowString(DateUtils2.hourMinuteSecond)
                val content = "${newLine}  $error\t\n"
                // use closes the sink even if the write throws; the exception still reaches the
                // caller.
                File(filePath).appendingSink().buffer().use {
                    it.writeUtf8(content)
                }
            }
        }
    }
}
