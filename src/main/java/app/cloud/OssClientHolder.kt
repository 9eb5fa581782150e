package app.cloud

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.tencent.cos.xml.transfer.TransferManager

object OssClientHolder {

    @get:JvmName("ossClientOrNull") @set:JvmName("ossClientOrNull")
    var ossClient: OSSClient? = null
    var transferManager: TransferManager? = null
    var stsClient: OkHttpSardine? = null

    /**
     * The WebDAV account of config 3 (the key pair stsClient signs in with), for the Basic
     * authorization of requests made outside the client; null without that config.
     */
    val credentials: OSSPlainTextAKSKCredentialProvider?
        get() = CloudConfigRegistry.getConfig(3)?.let { OSSPlainTextAKSKCredentialProvider(it.secretId, it.secretKey) }

    /**
     * 获取OSS客户端
     * @return OSSClient客户端，如果配置不存在则返回null
     */
    @Synchronized
    fun getOssClient(): OSSClient? {
        // Built once, from config flag 2. Without that config this returns null and tries again on
        // the next call.
        if (ossClient == null && CloudConfigRegistry.hasConfig(2)) {
            val config = CloudConfigRegistry.getConfig(2)!!
            val endpoint = "https://" + config.region
            val provider = OssSignerProvider(config)

            val conf = ClientConfiguration()
            // Both timeouts are in milliseconds, 15 seconds each.
            conf.connectionTimeout = 15000
            conf.socketTimeout = 15000
            // 最大并发请求数
            conf.maxConcurrentRequest = 5
            // 失败后最大重试次数
            conf.maxErrorRetry = 2

            ossClient = OSSClient(com.blankj.utilcode.util.Utils.getApp(), endpoint, provider, conf)
        }
        return ossClient
    }
}
