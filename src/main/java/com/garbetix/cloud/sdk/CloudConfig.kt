/*
 * Holds credentials for either a bucket-and-region storage service or an address-based server,
 * with defaults that form an empty config, and hasConfig checks whether either form is complete.
 */
package com.garbetix.cloud.sdk

import androidx.annotation.Keep

@Keep
data class CloudConfig(
    val bucket:String = "",
    val region:String = "",
    var secretId:String = "",
    var secretKey:String = "",
    var address:String? = "",
    var configFlag:Int = -1,
    var fileId:String = ""
){
    /** A WebDAV config keeps its server address, account and password in address, secretId and secretKey. */
    var url: String?
        get() = address
        set(value) { address = value }
    var account: String
        get() = secretId
        set(value) { secretId = value }
    var password: String
        get() = secretKey
        set(value) { secretKey = value }

    /**
     * Passes if bucket, region, secretId and secretKey are all set, or if secretId, secretKey and
     * a non-empty address are set; a WebDAV config with url, account and password passes without
     * bucket or region.
     */
    fun hasConfig():Boolean{
        return (bucket.isNotEmpty() && region.isNotEmpty() && secretId.isNotEmpty() && secretKey.isNotEmpty()) || (secretId.isNotEmpty()&& secretKey.isNotEmpty() && !address.isNullOrEmpty())
    }
}
