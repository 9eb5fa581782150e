/*
 * Data holder, kept from shrinking, for a package's name, introduction and integer logo.
 */
package com.seldevex.datasource.remote.dto

import androidx.annotation.Keep

@Keep
data class VipPackageInfo(
    var name: String,
    var introduce: String,
    var logo: Int,
)
