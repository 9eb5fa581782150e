/*
 * Supplies Coil fetchers for URIs containing ".myqcloud.com", but only while configuration 1 is
 * registered. On first use it builds one TransferManager, stores it on OssClientHolder, and passes
 * it to CloudObjectFetcher.
 */
package app.coroutine2

import android.net.Uri
import app.cloud.CloudConfigRegistry
import app.cloud.OssClientHolder
import app.cloud2.CloudCredentialProvider
import util.AppContext
import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.Options
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager

class CloudFetcherFactory : Fetcher.Factory<Uri> {

    override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
        return if (data.toString().contains(".myqcloud.com") && CloudConfigRegistry.hasConfig(1)) {
            // The shared transfer manager is created on first use.
            synchronized(OssClientHolder) {
            // The null check is repeated inside the lock so that concurrent calls build the
            // manager only once, and the configuration is checked again before it is read.
            if (OssClientHolder.transferManager == null && CloudConfigRegistry.hasConfig(1)) {
                val config = CloudConfigRegistry.getConfig(1)!!
                val transferConfig = TransferConfig.Builder().build()
                // HTTPS is forced and the region comes from the registered configuration; the
                // credential provider is built from that same configuration.
                val serviceConfig = CosXmlServiceConfig.Builder()
                        .setRegion(config.region)
                        .isHttps(true)
                        .builder()
                val cosXmlService = CosXmlSimpleService(AppContext.getApp(), serviceConfig, CloudCredentialProvider(config))
                val manager = TransferManager(cosXmlService, transferConfig)
                OssClientHolder.transferManager = manager
            }
            }
            // The manager is read after the lock, so fetchers share the single manager stored on
            // the holder.
            CloudObjectFetcher(OssClientHolder.transferManager!!, data)
        } else null
    }
}
