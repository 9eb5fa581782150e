/*
 * Glide model loader that sends string image URLs to one of two object-storage services, chosen by
 * host suffix. handles() accepts a model only when its host matches and the registry holds the
 * matching config. buildLoadData() then pairs a cache key made from the URL string with a
 * RemoteDataFetcher bound to a client shared through OssClientHolder. For COS that transfer
 * manager is built on first use and reused afterwards.
 */
package cloudstorage.glide

import app.cloud2.CloudCredentialProvider
import com.bumptech.glide.load.model.ModelLoader.LoadData as LoadResult
import com.bumptech.glide.load.model.ModelLoader
import java.io.InputStream
import app.cloud.CloudConfigRegistry
import app.cloud.OssClientHolder
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.bumptech.glide.load.Options
import util.AppContext
import com.bumptech.glide.signature.ObjectKey as LoadData

class CloudStorageLoader(private val kind: Int) : ModelLoader<String, InputStream> {

    /**
     * kind 0 claims COS URLs and needs config 1, and any other kind claims OSS URLs and needs
     * config 2, so until a config is stored Glide offers the URL to other loaders.
     */
    override fun handles(model: String): Boolean {
        return when (kind) {
            0 -> {
                (model as String).contains(".myqcloud.com") && CloudConfigRegistry.hasConfig(1)
            }
            else -> {
                (model as String).contains(".aliyuncs.com") && CloudConfigRegistry.hasConfig(2)
            }
        }
    }

    override fun buildLoadData(
        model: String,
        width: Int,
        height: Int,
        options: Options
    ): LoadResult<InputStream> {
        return when (kind) {
            0 -> {
                val context = model as String
                // Locking on the holder lets only one thread build the shared TransferManager, and
                // once it is set later calls skip the block. If config 1 is missing it stays null
                // and the fetcher reports a load failure.
                synchronized(OssClientHolder) {
                if (OssClientHolder.transferManager == null && CloudConfigRegistry.hasConfig(1)) {
                    val config = CloudConfigRegistry.getConfig(1)!!
                    val transferConfig = TransferConfig.Builder().build()
                    val defaultCosXmlServiceConfig = CosXmlServiceConfig.Builder()
                        .setRegion(config.region)
                        .isHttps(true)
                        .builder()
                    val cosXmlService = CosXmlSimpleService(
                        AppContext.application(),
                        defaultCosXmlServiceConfig,
                        CloudCredentialProvider(config)
                    )
                    OssClientHolder.transferManager = TransferManager(cosXmlService, transferConfig)
                }
                }
                LoadResult(LoadData(context), RemoteDataFetcher(OssClientHolder.transferManager, context))
            }
            else -> {
                val context = model as String
                LoadResult(LoadData(context), RemoteDataFetcher(OssClientHolder.getOssClient(), context))
            }
        }
    }
}
