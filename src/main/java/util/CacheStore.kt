package util

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import java.io.Serializable

/**
 * The app's cache: [get], [getInstance] and [getDefault] reach its memory and disk levels; strings and
 * serializable values are kept on disk (and in memory) so that they outlive the process.
 */
object CacheStore {

    /** The value cached in memory under [key], or null. */
    @JvmStatic
    fun get(key: String): Any? = CacheMemoryUtils.getInstance().get(key)

    /** The memory level (put takes the value first, then the key and the seconds to keep it). */
    @JvmStatic
    fun get(): AppCache.MemoryCache = AppCache.memoryCache

    @JvmStatic
    fun getInstance(): AppCache.MemoryCache = AppCache.memoryCache

    /** The disk level. */
    @JvmStatic
    fun getDefault(): CacheDiskUtils = CacheDiskUtils.getInstance()

    @JvmStatic
    fun getString(key: String): String? = CacheDoubleUtils.getInstance().getString(key)

    @JvmStatic
    fun putString(key: String, value: String) = CacheDoubleUtils.getInstance().put(key, value)

    @JvmStatic
    fun put(key: String, value: String) = CacheDoubleUtils.getInstance().put(key, value)

    @JvmStatic
    fun putSerializable(key: String, value: Serializable) = CacheDoubleUtils.getInstance().put(key, value)
}

/** The memory level of the app's cache (see [CacheStore]). */
object CacheManager {

    @JvmStatic
    fun instance(): AppCache.MemoryCache = AppCache.memoryCache

    @JvmStatic
    fun getInstance(): AppCache.MemoryCache = AppCache.memoryCache
}
