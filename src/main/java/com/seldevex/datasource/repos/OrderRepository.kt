/*
 * Holds the order API service that the order extension functions call.
 */
package com.seldevex.datasource.repos

import app.trip.net.OrderApi
import provider.ApiProvider as ServiceLazy

class OrderRepository {
    val orderApi by ServiceLazy(OrderApi::class.java)
}
