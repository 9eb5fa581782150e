/*
 * Wraps a decoded payload of type T with an optional status and message.
 */
package com.seldevex.app.export

import androidx.annotation.Keep

@Keep
data class YuQueResponse<T>(
    val data: T,
    val status: Int?,
    val message: String?,
)
