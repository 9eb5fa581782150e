/*
 * Deletes a trip tip on the server by its remote id. Only after the server answers with data equal
 * to true does it remove the local row by localTipId and refresh the API client. One result is
 * emitted to the collector.
 */
package com.seldevex.datasource.repos

import api.ApiClient
import com.seldevex.datasource.ConnectivityChecker
import app.trip.net.ApiFailure
import app.trip.net.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector
import com.blankj.utilcode.util.NetworkUtils

class DeleteTripTipsBlock(
    private val repository: TripTipsRepository,
    private val tipId: Long,
    private val localTipId: Long
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        var emitting = false
        try {
            val service = ApiClient.service()
            val authToken = ConnectivityChecker.authToken()
            val response = service.deleteTripTips(tipId, authToken)

            // The server call has already run when this is checked. Any failed condition emits
            // ApiFailure and leaves the local row in place.
            if (!ConnectivityChecker.isSyncEnabled() || !NetworkUtils.isConnected() || !response.isSuccess() || response.data != true) {
                emitting = true
                collector.emit(ApiFailure())
                return
            }

            val statisticsDao = repository.statisticsDao()
            statisticsDao.deleteById(localTipId)

            ApiClient.refresh()
            emitting = true
            collector.emit(ApiSuccess(Unit))
        } catch (e: Exception) {
            // Exceptions from emitting are rethrown rather than emitted again as ApiFailure.
            if (emitting) throw e
            e.printStackTrace()
            collector.emit(ApiFailure())
        }
    }
}
