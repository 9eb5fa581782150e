/*
 * Runs a gated startup load on the IO dispatcher: when the first block returns false nothing else
 * runs; otherwise services are initialized before each of two fetches, datacenter id then user
 * info.
 */
package app.travel

import app.trip.data.AppServices
import app.trip.data.DatacenterIdFetcher
import app.trip.data.UserInfoFetchJob
import com.seldevex.datasource.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataLoadCoroutine {
    suspend operator fun invoke() {
        val createRandomUUID =
            withContext(
                Dispatchers.IO,
                NetworkCallbackHandler(2, null),
            )
        if (!createRandomUUID) return

        AppServices.initialize()
        withContext(Dispatchers.IO, DatacenterIdFetcher(null))

        AppServices.initialize()
        withContext(
            Dispatchers.IO,
            UserInfoFetchJob(null, UserSession.getUid())
        )

    }
}
