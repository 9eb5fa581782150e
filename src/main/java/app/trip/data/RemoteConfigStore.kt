package app.trip.data

import app.report.RemoteConfigDao
import com.seldevex.datasource.local.AppDatabase
import com.garbetix.cloud.sdk.CloudConfig

class RemoteConfigStore() {
    /**
     * Resolved on construction. Throws NullPointerException if the database instance or the DAO is
     * null.
     */
    val dao: RemoteConfigDao = AppDatabase.instance?.getRemoteConfigDao()!!

    fun hasRecords(): Boolean {
        return dao.count() > 0
    }

    /** Saves [config] under [id] (0 adds a new entry, marked when no entry is marked yet) with [url]. */
    suspend fun saveRemoteConfig(id: Long, config: CloudConfig, url: String) = RemoteConfigSaver(id, config, url, this).save()

    /** Runs the config statement of [configId] (RemoteConfigCountQuery) in a transaction. */
    suspend fun countByConfig(configId: Long) = RemoteConfigCountQuery(this, configId).query()
}
