/*
 * Returns a CloudObjectFetcher over the shared OSS client for URIs containing ".aliyuncs.com"
 * while configuration 2 is registered, and null otherwise so other factories can try.
 */
package app.coroutine2

import android.net.Uri
import app.cloud.CloudConfigRegistry
import app.cloud.OssClientHolder
import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.Options

class OssFetcherFactory : Fetcher.Factory<Uri> {

    override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
        return if (data.toString().contains(".aliyuncs.com") && CloudConfigRegistry.hasConfig(2)) {
            val ossClient = OssClientHolder.getOssClient()
            CloudObjectFetcher(ossClient!!, data)
        } else null
    }
}
