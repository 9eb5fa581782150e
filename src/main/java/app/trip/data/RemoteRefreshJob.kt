/*
 * Fetches shared spaces from the data source's service on the IO dispatcher and returns the raw
 * result.
 */
package app.trip.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteRefreshJob(private val dataSource: LoginSyncRepository) {
    suspend operator fun invoke(): Any? {
        val service = dataSource.service
        return withContext(Dispatchers.IO) {
            service.listSharedSpaceByIds()
        }
    }
}
