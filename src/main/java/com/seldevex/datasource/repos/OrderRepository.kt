package com.seldevex.datasource.repos

import app.trip.net.OrderApi
import C3.ServiceLazy

class OrderRepository {
    /**
     * Each read of orderApi goes through the ServiceLazy delegate.
     */
    val orderApi by ServiceLazy(OrderApi::class.java)
}
