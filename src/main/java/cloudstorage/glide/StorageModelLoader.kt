/*
 * Glide model loader whose kind picks both which strings it claims and how it builds LoadData:
 * drive-client models, WebDAV URLs sent with basic auth, inline data URLs, and byte-array and file
 * kinds passed to Glide's stock loaders. dependency carries the collaborator for each kind
 * (client, HTTP loader or decoder). buildLoadData() casts dependency according to kind, so it must
 * match the kind the factory gives.
 */
package cloudstorage.glide

import android.text.TextUtils
import app.backup.AliyunpanClient
import com.bumptech.glide.load.model.ByteArrayLoader
import app.util3.DataDecoder
import com.bumptech.glide.load.model.LazyHeaders.Builder as HttpParamsBuilder
import com.bumptech.glide.load.model.Headers as HttpParamsHelper
import com.bumptech.glide.load.model.ModelLoader.LoadData as LoadResult
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.GlideUrl as UrlModel
import app.cloud.CloudConfigRegistry
import app.cloud.OssClientHolder
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader as ActionLoader
import java.io.InputStream
import okhttp3.Credentials
import com.bumptech.glide.load.Options
import com.bumptech.glide.signature.ObjectKey as LoadData
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import java.io.File
import java.util.Collections

class StorageModelLoader(private val dependency: Any?, private val kind: Int) : ModelLoader<String, InputStream> {

    /**
     * Kind 2 and kinds above 3 accept any model. Kind 1 also needs config 3, so WebDAV URLs are
     * left to other loaders until credentials exist.
     */
    override fun handles(model: String): Boolean {
        return when (kind) {
            0 -> (model as String).startsWith("aliyp:")
            1 -> (model as String).endsWith("#webdav") && CloudConfigRegistry.hasConfig(3)
            2 -> true
            3 -> model.toString().startsWith("data:image")
            else -> true
        }
    }

    override fun buildLoadData(model: String, width: Int, height: Int, options: Options): LoadResult<InputStream>? {
        return when (kind) {
            0 -> {
                // The cache key is the whole "aliyp:" string, and the fetcher later splits it into
                // the two download arguments.
                LoadResult(LoadData(model as String), RemoteDataFetcher(dependency as AliyunpanClient?, model))
            }
            1 -> {
                // Everything from the first "#webdav" on is dropped, so "dir/img.png#webdav"
                // becomes "dir/img.png". A model made only of the suffix gives an empty string and
                // therefore null, and Glide then skips this loader.
                val modelWebdav = (model as String).substring(0, model.indexOf("#webdav"))
                if (!TextUtils.isEmpty(modelWebdav)) {
                    // The Sardine client is built once from config 3 and kept in the holder. Here
                    // it only supplies the user name and password for the header.
                    if (OssClientHolder.stsClient == null && CloudConfigRegistry.hasConfig(3)) {
                        val config = CloudConfigRegistry.getConfig(3)!!
                        val client = OkHttpSardine()
                        client.setCredentials(config.secretId, config.secretKey)
                        OssClientHolder.stsClient = client
                    }
                    val stsClient = OssClientHolder.stsClient
                    // With a client, Credentials.basic builds "Basic " plus the base64 of
                    // "user:password", which is sent with this URL's request. Without a client the
                    // default headers are sent.
                    val headers = if (stsClient == null) {
                        HttpParamsHelper.DEFAULT
                    } else {
                        val builder = HttpParamsBuilder()
                        builder.setHeader("Authorization", Credentials.basic(stsClient.userName, stsClient.password))
                        builder.build()
                    }
                    val urlModel = UrlModel(modelWebdav, headers)
                    val replacements = Collections.emptyList<String>()
                    // The HttpGlideUrlLoader given by HttpLoaderFactory fetches the stripped URL
                    // with these headers and supplies the LoadData.
                    var ret = (dependency as ActionLoader).buildLoadData(
                        urlModel,
                        width,
                        height,
                        options
                    )

                    if (replacements.isNotEmpty()) {
                        ret = LoadResult(ret!!.sourceKey, replacements.map { UrlModel(it) }, ret.fetcher)
                    }
                    ret
                } else {
                    null
                }
            }
            // The remaining kinds hand off to Glide's stock loaders, with dependency as their
            // decoder. DataUrlLoader parses the data URL itself.
            2 -> {
                ByteArrayLoader(dependency as DataDecoder).buildLoadData(model as ByteArray, width, height, options)
            }
            3 -> {
                DataUrlLoader<String, InputStream>(dependency as DataDecoder).buildLoadData(model, width, height, options)
            }
            else -> {
                FileLoader(dependency as DataDecoder).buildLoadData(model as File, width, height, options)
            }
        }
    }
}
