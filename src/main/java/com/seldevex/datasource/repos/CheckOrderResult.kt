/*
 * Calls the order API's check endpoint and wraps its reply as a result, turning any thrown
 * exception into an error result.
 */
package com.seldevex.datasource.repos

import app.trip.net.ApiErrors
import java.net.ConnectException
import app.trip.net.ApiHelper

/**
 * @param id 订单id
 */
suspend fun OrderRepository.checkOrder(
    id: String?,
    tg: String
) = try {
    val r = this.orderApi.checkOrder(id, tg)
    ApiHelper.toResult(r)
} catch (e: Exception) {
    // Every exception maps to code 500, and only a ConnectException gets the cannot-connect
    // message.
    ApiErrors.fromException(
        e,
        500,
        if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
    )
}
