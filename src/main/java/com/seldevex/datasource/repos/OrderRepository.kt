package com.seldevex.datasource.repos

import C3.OrderApi
import C3.ServiceLazy

class OrderRepository {
    /**
     * Each read of orderApi goes through the ServiceLazy delegate.
     */
    val orderApi by ServiceLazy(OrderApi::class.java)
}
