package app.storage

import com.blankj.utilcode.util.CacheDiskUtils

/** Strings kept in the app's disk cache (blankj CacheDiskUtils); a save time of -1 keeps them for good. */
class DiskStore private constructor() {

    fun putString(saveTime: Int, key: String, value: String?) = CacheDiskUtils.getInstance().put(key, value, saveTime)

    fun getString(key: String, defaultValue: String?): String? = CacheDiskUtils.getInstance().getString(key, defaultValue)

    companion object {
        private val instance = DiskStore()

        @JvmStatic
        fun getInstance(): DiskStore = instance
    }
}
