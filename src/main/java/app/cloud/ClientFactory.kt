/*
 * Builds a storage client chosen by index, and can be called as a no-argument function, for
 * example by a lazy initializer. Indexes 0 and 2 build a shared SDK client once, from registry
 * configs 1 and 3, and cache it in OssClientHolder. Index 1 uses the OSS client built from config
 * 2, and any other index gives a CosFileStorage.
 */
package app.cloud

import app.cloud2.CloudCredentialProvider
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import app.cloud2.CloudStorageClient
import app.cloud.upload.CosFileStorage
import app.oss.OssStorage
import app.webdav.WebDavCloudStorage
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager

internal class ClientFactory(private val owner: CloudUploader, private val index: Int) : () -> Any {

    override operator fun invoke(): Any = when (index) {
        0 -> OssClientHolder.run {
            // The transfer manager is built only when none is cached and config 1 exists; when
            // neither holds, the !! below throws.
            if (transferManager == null && CloudConfigRegistry.hasConfig(1)) {
                val config = CloudConfigRegistry.getConfig(1)!!
                val transferConfig = TransferConfig.Builder().build()
                val service = CosXmlSimpleService(com.blankj.utilcode.util.Utils.getApp(),
                        CosXmlServiceConfig.Builder().setRegion(config.region).isHttps(true).builder(),
                        CloudCredentialProvider(config))
                transferManager = TransferManager(service, transferConfig)
            }
            CloudStorageClient(owner.config, transferManager!!)
        }
        1 -> OssStorage(owner.config, OssClientHolder.getOssClient()!!)
        2 -> OssClientHolder.run {
            // The WebDAV client follows the same pattern and signs in with the secretId and
            // secretKey of config 3.
            if (stsClient == null && CloudConfigRegistry.hasConfig(3)) {
                val config = CloudConfigRegistry.getConfig(3)!!
                stsClient = OkHttpSardine().apply {
                    setCredentials(config.secretId, config.secretKey)
                }
            }
            WebDavCloudStorage(owner.config, stsClient!!)
        }
        else -> CosFileStorage(owner.config)
    }
}
