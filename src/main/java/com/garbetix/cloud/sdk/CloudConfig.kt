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
    /**
     * Two accepted shapes: bucket, region and both secrets; or both secrets plus a non-empty
     * address.
     */
    fun hasConfig():Boolean{
        return (bucket.isNotEmpty() && region.isNotEmpty() && secretId.isNotEmpty() && secretKey.isNotEmpty()) || (secretId.isNotEmpty()&& secretKey.isNotEmpty() && !address.isNullOrEmpty())
    }
}
