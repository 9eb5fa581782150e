/*
 * Deletes a tip on the server and, on success, runs a local step and clears the HTTP cache,
 * reporting to a flow collector. invoke sends remoteId with the current uid; any failed login,
 * config, response or data check emits ApiFailure and stops. It then calls
 * countTripTips(timestamp) on the insert DAO, deletes the http_cache directory under the app cache
 * dir, and emits ApiSuccess(Unit). Each stage is wrapped so an exception before emitting becomes
 * one ApiFailure, while exceptions from emit itself propagate.
 */
package app.trip.data

import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiSuccess
import app.util.AppConfig2
import util.AppPaths
import com.blankj.utilcode.util.FileUtils as FileOps
import com.seldevex.datasource.UserSession
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class CacheSyncFlow(
    val remoteId: Long,
    val repository: TripRepository2,
    val timestamp: Long,
) {
    suspend operator fun invoke(it: FlowCollector<Any>) {
        var emitting = false
        try {
            val commonResponse = ApiHelper.getTipsApi().deleteTip(
                id = remoteId, uid = UserSession.getUid()
            )

            if (!UserSession.isLoggedIn() || !AppConfig2.isEnabled() || !commonResponse.isSuccessful || commonResponse.data != true) {
                emitting = true
                it.emit(ApiFailure())
                return
            }

            repository.getInsertDao().countTripTips(timestamp)
        } catch (e: Exception) {
            if (emitting) throw e
            e.printStackTrace()
            it.emit(ApiFailure())
            return
        }

        try {
            val dir = File(
                AppPaths.cacheDir(), "http_cache"
            )
            // The delete is skipped when the directory is already absent, and success is still
            // emitted.
            if (dir.exists()) {
                FileOps.delete(dir)
            }

            emitting = true
            it.emit(ApiSuccess(Unit))
        } catch (e: Exception) {
            if (emitting) throw e
            e.printStackTrace()
            it.emit(ApiFailure())
            return
        }
    }
}
