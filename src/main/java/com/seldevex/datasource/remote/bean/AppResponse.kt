/*
 * Generic Moshi-parsed envelope carrying an optional payload, a status code and a message.
 */
package com.seldevex.datasource.remote.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppResponse<T>(
    /**
     * 数据
     */
    val data: T? = null,

    /**
     * 状态码
     */
    val code: Int,

    /**
     * 返回信息
     */
    val msg: String? = null,
) {
    /**
     * Success means the code is exactly 200; isSuccess() and success both return this.
     */
    val isSuccessful get() = code == 200

    fun isSuccess(): Boolean = isSuccessful

    /** The same as [isSuccessful]. */
    val success: Boolean get() = isSuccessful
}
