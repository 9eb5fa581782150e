package guide

import com.seldevex.datasource.AppPreferences

/**
 * Runs [action] the first time [exec] is called for [key] (the key is then remembered on the
 * device), and [callback] on every later call.
 */
class FirstAppRunExecutor(val key: String) {
    var action: (() -> Unit)? = null
    var callback: (() -> Unit)? = null

    fun exec() {
        if (AppPreferences.mmkv.decodeBool(key, true)) {
            AppPreferences.mmkv.encode(key, false)
            action?.invoke()
        } else {
            callback?.invoke()
        }
    }
}
