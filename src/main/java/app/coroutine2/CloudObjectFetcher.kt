/*
 * Fetches an object from cloud storage and wraps it as a Coil image source. The client's runtime
 * type picks the branch: a TransferManager reads the whole object into memory through its COS
 * service, while any other client is cast to OSSClient and its content is streamed. In both
 * branches the bucket is the first host label, the MIME type is left null, and any exception
 * yields a null result.
 */
package app.coroutine2

import android.net.Uri
import util.AppContext
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.tencent.cos.xml.model.`object`.GetObjectBytesRequest
import com.tencent.cos.xml.transfer.TransferManager
import java.io.ByteArrayInputStream
import okio.buffer
import okio.source

/**
 * The private constructor stores either client as Any? so fetch can branch on its type, while the
 * public constructors limit callers to the two supported types.
 */
class CloudObjectFetcher private constructor(private val client: Any?, private val uri: Uri) : Fetcher {

    override suspend fun fetch(): SourceResult? {
        return when(client) {
            is TransferManager -> {
                // The bucket name is the first label of the host.
                val path = uri.host?.split(".")?.get(0) ?: ""
                val getObjectBytesRequest = GetObjectBytesRequest(path, uri.path)
                try {
                    val bytes = client.cosXmlService.getObject(getObjectBytesRequest)
                    val buffer = ByteArrayInputStream(bytes).source().buffer()
                    SourceResult(ImageSource(buffer, AppContext.getApp()), null, DataSource.DISK)
                } catch (ex: Exception) {
                    null
                }
            }
            else -> {
                try {
                    val path = uri.host?.split(".")?.get(0) ?: ""
                    // The object key is the URI path without its leading slash.
                    val getObjectRequest = GetObjectRequest(path, uri.path?.replaceFirst("/", "") ?: "")
                    // A null client fails this cast, and the resulting exception is caught below,
                    // giving null.
                    val objectResult = (client as OSSClient).getObject(getObjectRequest)
                    if (objectResult?.objectContent != null) {
                        val content = objectResult.objectContent
                        SourceResult(ImageSource(content.source().buffer(), AppContext.getApp()), null, DataSource.DISK)
                    } else null
                } catch (ex: Exception) {
                    null
                }
            }
        }
    }

    constructor(client: OSSClient?, uri: Uri) : this(client as Any?, uri)

    constructor(client: TransferManager, uri: Uri) : this(client as Any?, uri)
}
