/*
 * Gives Coil an AliypFetcher for URIs whose text starts with "aliyp:" and returns null for all
 * others, so other factories can handle them.
 */
package app.coroutine2

import android.net.Uri
import app.backup.AliyunpanClient
import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.Options

class AliypFetcherFactory(private val downloader: AliyunpanClient) : Fetcher.Factory<Uri> {

    override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
        return if (!data.toString().startsWith("aliyp:")) null
        else AliypFetcher(downloader, data)
    }
}
