/*
 * Creates a trip tips entity locally through the repository and, when sync is enabled and the
 * device is connected, uploads it together with the image hashes. If no exception occurs, the
 * collector receives ApiSuccess wrapping the locally created entity, whether or not the server
 * accepted the upload. An exception before emission is turned into ApiFailure with code 500.
 */
package com.seldevex.datasource.repos

import api.ApiClient
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.entities.TripWithDestinationCity
import com.seldevex.datasource.local.entities.TripDestinationCity
import app.trip.net.ApiFailure
import app.trip.net.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector
import com.blankj.utilcode.util.NetworkUtils

class CreateTripTipsBlock(
    private val repository: TripTipsRepository,
    private val tripId: String,
    private val contentVersion: Int,
    private val assetPath: String,
    private val expectedZipHash: String,
    private val remoteImageUrls: List<TripDestinationCity>,
    private val remoteImageHashes: List<TripDestinationCity>,
    private val localImageFilePaths: List<String>
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val created = repository.createTripTipsByLocal(
            tripId,
            contentVersion,
            assetPath,
            expectedZipHash,
            remoteImageUrls
        )
        // Both the sync setting and live connectivity must hold. Otherwise the local result is
        // emitted at once and no request is made.
        val isNetworkAvailable = ConnectivityChecker.isSyncEnabled() && NetworkUtils.isConnected()
        if (!isNetworkAvailable) {
            collector.emit(ApiSuccess(created))
            return
        }

        // This flag separates exceptions thrown by collector.emit, which are rethrown so
        // downstream errors and cancellation propagate, from request failures, which become
        // ApiFailure.
        var emitting = false
        try {
            ApiClient.refresh()
            val service = ApiClient.service()
            val response = service.uploadTripTips(TripWithDestinationCity(created, remoteImageHashes))
            val body = response.data

            // The remote copy was stored, so the locally created entity is handed on
            if (response.isSuccess() && body != null) {
                emitting = true
                collector.emit(ApiSuccess(created))
                return
            }

            // A failed or empty response still hands on the local entity, so the caller sees
            // success either way.
            emitting = true
            collector.emit(ApiSuccess(created))
        } catch (e: Exception) {
            if (emitting) throw e
            e.printStackTrace()
            collector.emit(ApiFailure(500, "查询数据异常"))
        }
    }

}
