/*
 * Pairs a UserInfo with a token string; @Keep tells code shrinkers to leave the class intact.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep

@Keep
data class LoginInfoDto(
    var user: UserInfo,
    val token: String
)
