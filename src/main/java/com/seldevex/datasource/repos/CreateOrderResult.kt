/*
 * Creates a unified order for a goods id on behalf of the current user, and converts any failure
 * into an error result with code 500.
 */
package com.seldevex.datasource.repos

import app.trip.net.ApiErrors
import com.seldevex.datasource.ConnectivityChecker
import java.net.ConnectException
import app.trip.net.ApiHelper

suspend fun OrderRepository.createOrder(
    goodId: String
) = try {
    val token = ConnectivityChecker.token()
    // The uid comes from ConnectivityChecker rather than from the caller.
    val r = this.orderApi.createUnifiedOrder(ConnectivityChecker.getUid(), goodId)
    ApiHelper.toResult(r)
} catch (e: Exception) {
    ApiErrors.fromException(
        e,
        500,
        if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
    )
}
