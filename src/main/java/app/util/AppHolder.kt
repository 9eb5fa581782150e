package app.util

import android.app.Application
import com.blankj.utilcode.util.Utils

/** The running application, as blankj's Utils keeps it (the same one util.AppContext hands out). */
object AppHolder {
    @JvmStatic
    fun getApplication(): Application = Utils.getApp()

    @JvmStatic
    fun getApp(): Application = Utils.getApp()
}
