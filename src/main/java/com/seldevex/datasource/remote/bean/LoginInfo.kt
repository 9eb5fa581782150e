/*
 * Carries a login result: password-failure flag, optional user and token.
 */
package com.seldevex.datasource.remote.bean

import androidx.annotation.Keep
import com.seldevex.datasource.remote.dto.UserInfo

@Keep
data class LoginInfo(
    val invalidPassword: Boolean, val user: UserInfo?, var token: String? = null
)
