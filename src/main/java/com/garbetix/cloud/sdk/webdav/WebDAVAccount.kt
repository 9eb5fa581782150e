/*
 * Holds a WebDAV server's address with the account and password for it.
 */
package com.garbetix.cloud.sdk.webdav

import androidx.annotation.Keep

@Keep
class WebDAVAccount(
    val address: String,
    val account: String,
    val password: String,
)
