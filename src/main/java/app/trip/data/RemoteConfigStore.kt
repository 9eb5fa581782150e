package app.trip.data

import app.report.RemoteConfigDao
import com.seldevex.datasource.local.AppDatabase

class RemoteConfigStore() {
    /**
     * Resolved on construction. Throws NullPointerException if the database instance or the DAO is
     * null.
     */
    val dao: RemoteConfigDao = AppDatabase.instance?.getRemoteConfigDao()!!

    fun hasRecords(): Boolean {
        return dao.count() > 0
    }
}
