package app.datastore

import android.content.Context
import android.content.SharedPreferences

/**
 * The drive SDK's store of the signed-in user (the SDK is not served), written from its one caller,
 * app.backup.TripPlanStore: each value is a string kept under "sdk_user_" + its key in the private
 * preferences file [name] of [context]. [kind] and [flag] are kept as the caller passes them.
 */
class DataStoreControl(val kind: Int, val context: Context?, val flag: Boolean, val name: String) {

    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    companion object {
        /** The stored value of [key], or null when it was never stored or there is no context. */
        @JvmStatic
        fun readSdkUserValue(key: String, store: DataStoreControl): String? {
            val context = store.context ?: return null
            return store.getPreferences(context).getString("sdk_user_$key", null)
        }
    }
}
