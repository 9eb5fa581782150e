package com.seldevex.datasource.repos

import api.ApiClient
import com.seldevex.datasource.ConnectivityChecker
import data.ErrorResult
import data.ResourceSuccess
import kotlinx.coroutines.flow.FlowCollector
import util.NetworkConnectivity

class DeleteTripTipsBlock(
    private val repository: TripTipsRepository,
    private val tipId: Long,
    private val localTipId: Long
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        try {
            val service = ApiClient.service()
            val authToken = ConnectivityChecker.authToken()
            val response = service.deleteTripTips(tipId, authToken)

            // All four conditions must hold before anything local changes; otherwise an error is
            // emitted and the local row stays.
            if (!ConnectivityChecker.isSyncEnabled() || !NetworkConnectivity.isConnected() || !response.isSuccess() || response.data != true) {
                collector.emit(ErrorResult())
                return
            }

            val statisticsDao = repository.statisticsDao()
            // Removed only after the server confirmed the deletion with data equal to true.
            statisticsDao.deleteById(localTipId)

            ApiClient.refresh()
            collector.emit(ResourceSuccess(Unit))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ErrorResult())
        }
    }
}
