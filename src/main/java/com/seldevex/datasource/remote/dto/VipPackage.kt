/*
 * Holds one package's fields, where only costPrice may be null.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep

@Keep
data class VipPackage(
    var productId: Long,
    var price: String,
    var costPrice: String?,
    var productName: String,
    var createTime: String,
    var status: Int
)
