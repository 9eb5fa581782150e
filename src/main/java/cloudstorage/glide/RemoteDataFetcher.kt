package cloudstorage.glide

import android.net.Uri
import app.backup.AliyunpanClient
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.bumptech.glide.j_2
import com.bumptech.glide.load.data.d_2
import com.bumptech.glide.load.data.e
import com.tencent.cos.xml.model.`object`.GetObjectBytesRequest
import com.tencent.cos.xml.transfer.TransferManager
import java.io.InputStream

// kind: 0 Aliyunpan, 1 Tencent COS, 2 Aliyun OSS
class RemoteDataFetcher private constructor(
    private val kind: Int,
    private val client: Any?,
    private val model: String,
) : e {

    /**
     * Each constructor fixes kind from the client's type, and e() and cancel() cast client back by
     * that kind.
     */
    constructor(client: AliyunpanClient?, model: String) : this(0, client, model)

    constructor(client: TransferManager?, model: String) : this(1, client, model)

    constructor(client: OSSClient?, model: String) : this(2, client, model)

    override fun a() {
    }

    override fun b(): Class<InputStream> {
        return when (kind) {
            0 -> InputStream::class.java
            1 -> InputStream::class.java
            else -> InputStream::class.java
        }
    }

    /**
     * Only kind 1 cancels anything, and cancelAll stops every request on that COS service, not
     * just this fetch.
     */
    override fun cancel() {
        when (kind) {
            0 -> {}
            1 -> (client as TransferManager?)?.getCosXmlService()?.cancelAll()
        }
    }

    override fun d(): Int {
        return when (kind) {
            0 -> 2
            1 -> 2
            else -> 2
        }
    }

    override fun e(priority: j_2, callback: d_2) {
        when (kind) {
            0 -> {
                // Example: "aliyp:abc/photo.jpg" splits into "abc" and "photo.jpg". Without a "/",
                // parts[1] throws, and that is caught below and passed to callback.c.
                val parts = model.replace("aliyp:", "").split("/")
                try {
                    (client as AliyunpanClient).startDownload(parts[0], parts[1], ResultHandler(callback, 0), ResultHandler(callback, 1))
                } catch (e: Exception) {
                    callback.c(e)
                }
            }
            1 -> {
                val transferManager = client as TransferManager?
                if (transferManager == null) {
                    // A null client gets a bare Exception, and the null check below stops any
                    // further work.
                    callback.c(Exception())
                }
                if (transferManager != null) {
                    try {
                        val uri = Uri.parse(model)
                        val getObjectBytesRequest = GetObjectBytesRequest(
                            uri.host?.let { host ->
                                host.split(".")[0]
                            } ?: "",
                            uri.path
                        )
                        val getObjectBytesResult = transferManager.getCosXmlService().getObject(
                            getObjectBytesRequest
                        )
                        callback.g(getObjectBytesResult.inputStream())
                    } catch (e: Exception) {
                        callback.c(e)
                    }
                }
            }
            else -> {
                val ossClient = client as OSSClient?
                if (ossClient == null) {
                    callback.c(Exception())
                }
                if (ossClient != null) {
                    try {
                        // Unlike COS, the OSS key drops the leading slash, so "/a/b.jpg" becomes
                        // "a/b.jpg". The result comes through the object passed to asyncGetObject,
                        // not from this call.
                        val uri = Uri.parse(model)
                        ossClient.asyncGetObject(
                            GetObjectRequest(
                                uri.host?.let { host ->
                                    host.split(".")[0]
                                } ?: "",
                                uri.path
                                    ?.replaceFirst("/", "")
                                    .orEmpty()
                            ),
                            com.bumptech.glide.d_2(callback, 11)
                        )
                    } catch (e: Exception) {
                        callback.c(e)
                    }
                }
            }
        }
    }
}
