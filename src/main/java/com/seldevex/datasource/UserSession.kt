/*
 * Holds the signed-in user's session on top of the MMKV store in AppPreferences. It covers the
 * login check, logout, the profile, several per-user settings, and the active cloud config, which
 * it reads straight from the Room remote-config table. Its state flows are seeded from MMKV when
 * the object is first touched, so MMKV.initialize has to run before that. The setters write MMKV
 * first and then push the value into the matching flow, so the stored and emitted values agree.
 */
package com.seldevex.datasource

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import app.cloud.OssClientHolder
import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.datasource.remote.dto.UserInfo
import app.map.menu.ObjectProvider as SingletonFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import com.seldevex.datasource.IdGenerator as RemoteConfigRepository
import okhttp3.Credentials
import app.trip.data.RemoteConfigStore
import store.Stores
import com.blankj.utilcode.util.LogUtils
import util.AppPaths
import app.report.CloudConfigParser

object UserSession {

    /**
     * Resolved once at object initialization; db below is the same instance.
     */
    val remoteConfigStore: RemoteConfigStore = Stores.remoteConfig.value as RemoteConfigStore

    fun getUid(): String {
        return AppPreferences.getString("uid", "")
    }

    val repositoryLazy: Lazy<Any?> = lazy(SingletonFactory(12))

    /** The id generator new local records take their ids from. */
    fun getRepository() = repository()

    /** The same id generator, as a property. */
    val repo get() = repository()

    /** The remote-config store, under the name Java callers read it by. */
    @JvmField
    val db: RemoteConfigStore = remoteConfigStore

    /** The signed-in user's profile as last stored, or null. */
    fun loadUserInfo(): UserInfo? = AppPreferences.mmkv.decodeParcelable("user", UserInfo::class.java)

    /** Which screen the app opens on by itself (the position picked in the note menu). */
    fun setAutoOpenIndex(position: Int) {
        AppPreferences.mmkv.encode("auto_open_index", position)
    }

    /** Remembers the schedule whose arrival fence was just left: its row id and schedule id. */
    fun setLostSchedule(id: Int, scheduleId: Long) {
        AppPreferences.mmkv.encode("lost_schedule_id", id)
        AppPreferences.mmkv.encode("lost_schedule_schedule_id", scheduleId)
    }

    /**
     * getRepository and repo both end up here, and the lazy value is cast on each call.
     */
    fun repository(): RemoteConfigRepository {
        return repositoryLazy.value as RemoteConfigRepository
    }

    /**
     * Holds the value read at first access. Later changes reach it only through setAutoMark.
     */
    val autoMarkFlow: MutableStateFlow<Boolean> = MutableStateFlow(isAutoMark())

    fun isAutoMark(): Boolean {
        return AppPreferences.mmkv.decodeBool("auto_mark", false)
    }

    fun setAutoMark(b: Boolean) {
        AppPreferences.putBoolean("auto_mark", b)
        autoMarkFlow.update { b }
    }

    fun isLoggedIn(): Boolean {
        // Requires both the login flag and a non-empty token, so login=true with no token gives
        // false.
        return AppPreferences.mmkv.decodeBool("login", false) && AppPreferences.getString("token", "").isNotEmpty()
    }

    /**
     * Only stored keys are removed. The import folder list is cleared through AppPaths because it
     * is kept there, and sessionState keeps its current value.
     */
    fun logout() {
        AppPreferences.mmkv.remove("token")
        AppPreferences.mmkv.remove("login")
        AppPreferences.mmkv.remove("uid")
        AppPreferences.mmkv.remove("user")
        AppPaths.remove("import_local")
        AppPreferences.mmkv.remove("import_local_all")
    }

    /** Reads the active remote config row, or returns an empty config when there is none. */
    @JvmStatic
    fun getCloudConfig(): CloudConfig {
        val dao = remoteConfigStore.dao
        // Takes zero bind arguments. The query comes from Room's pool and is released in the
        // finally block.
        val query = RoomSQLiteQuery.acquire("select * from t_remote_config where ext1='1'", 0)
        val database = dao.database
        // The query runs synchronously on the caller's thread, and Room rejects it here if a
        // suspending transaction is open on that thread.
        database.assertNotSuspendingTransaction()
        var entity: RemoteConfigEntity? = null
        val cursor: Cursor = androidx.room.util.query(database, query, false, null)
        try {
            val idIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "id")
            val configsIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "configs")
            val ext1Index = androidx.room.util.getColumnIndexOrThrow(cursor, "ext1")
            val createTimeIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "create_time")
            val urlIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "url")
            // Only the first matching row is read; any other rows are ignored.
            if (cursor.moveToFirst()) {
                val id = cursor.getLong(idIndex)
                val configsJson = if (!cursor.isNull(configsIndex)) cursor.getString(configsIndex) else null
                dao.getConverter()
                // A row whose configs fail to parse throws here. A missing row does not throw; it
                // yields a default CloudConfig instead.
                val config = CloudConfigParser.parse(configsJson)
                    ?: throw IllegalStateException("Expected NON-NULL 'com.garbetix.cloud.sdk.CloudConfig', but it was NULL.")
                val ext1 = cursor.getString(ext1Index)
                val createTime = cursor.getLong(createTimeIndex)
                val url = cursor.getString(urlIndex)
                entity = RemoteConfigEntity(id, config, ext1, createTime, url)
            }
        } finally {
            // Runs even when parsing throws, so the cursor and the pooled query are always
            // returned.
            cursor.close()
            query.release()
        }
        return entity?.configs ?: CloudConfig()
    }

    fun setLocationAccuracy(value: Int) {
        AppPreferences.mmkv.encode("LocationAccuracy", value)
        LogUtils.dTag("DataStore", "LocationAccuracy")
        locationAccuracyFlow.update { value }
    }

    /**
     * Starts at 0 when no accuracy has been stored. setLocationAccuracy updates it after writing
     * MMKV.
     */
    val locationAccuracyFlow: MutableStateFlow<Int> =
        MutableStateFlow(AppPreferences.getInt("LocationAccuracy", 0))

    fun getBasicCredentials(): String {
        val client = OssClientHolder.credentials
        val accessKeyId = client?.accessKeyId
        val accessKeySecret = client?.accessKeySecret
        // Returns an empty string unless both parts are present. Otherwise it returns OkHttp's
        // Basic header value; for example, id "a" and secret "b" give "Basic YTpi".
        return if (accessKeyId.isNullOrEmpty() || accessKeySecret.isNullOrEmpty()) {
            ""
        } else {
            Credentials.basic(accessKeyId, accessKeySecret)
        }
    }


    /** Signed-in state of this session, and the user's score once one is known. */
    data class SessionState(val hasSignedInState: Boolean = false, val scoreInfo: Any? = null)

    /**
     * Seeded from isLoggedIn at first access, with no score yet.
     */
    val sessionState: MutableStateFlow<SessionState> = MutableStateFlow(SessionState(isLoggedIn()))
}
