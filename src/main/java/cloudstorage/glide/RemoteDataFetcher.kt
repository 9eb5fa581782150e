/*
 * Glide fetcher that downloads one model string from one of three cloud backends and gives it to
 * Glide as an InputStream. A loader creates it with the backend client, and kind steers loadData()
 * and cancel() to that client's API. Results reach Glide only through the DataCallback: the drive
 * client reports through ResultHandler callbacks, COS runs a blocking request, and OSS replies
 * from its own async callback.
 */
package cloudstorage.glide

import android.net.Uri
import app.backup.AliyunpanClient
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.tencent.cos.xml.model.`object`.GetObjectBytesRequest
import com.tencent.cos.xml.transfer.TransferManager
import java.io.InputStream

// kind: 0 Aliyunpan, 1 Tencent COS, 2 Aliyun OSS
class RemoteDataFetcher private constructor(
    private val kind: Int,
    private val client: Any?,
    private val model: String,
) : DataFetcher<InputStream> {

    /**
     * Each constructor fixes kind from the client's type, and loadData() and cancel() cast client back by
     * that kind.
     */
    constructor(client: AliyunpanClient?, model: String) : this(0, client, model)

    constructor(client: TransferManager?, model: String) : this(1, client, model)

    constructor(client: OSSClient?, model: String) : this(2, client, model)

    override fun cleanup() {
    }

    override fun getDataClass(): Class<InputStream> {
        return when (kind) {
            0 -> InputStream::class.java
            1 -> InputStream::class.java
            else -> InputStream::class.java
        }
    }

    /**
     * Only the COS kind cancels anything. cancelAll() acts on the whole service, which
     * CloudStorageLoader shares through OssClientHolder, so it also stops other fetches using that
     * service.
     */
    override fun cancel() {
        when (kind) {
            0 -> {}
            1 -> (client as TransferManager?)?.getCosXmlService()?.cancelAll()
        }
    }

    /**
     * Every kind reports REMOTE, which tells Glide the data came over the network for its disk
     * cache decisions.
     */
    override fun getDataSource(): DataSource {
        return when (kind) {
            0 -> DataSource.REMOTE
            1 -> DataSource.REMOTE
            else -> DataSource.REMOTE
        }
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        when (kind) {
            0 -> {
                // Example: "aliyp:abc/photo.jpg" splits into "abc" and "photo.jpg". Without a "/",
                // parts[1] throws, and that is caught below and passed to callback.onLoadFailed.
                val parts = model.replace("aliyp:", "").split("/")
                // Two handlers answer the same Glide callback: kind 0 receives the emitter that
                // yields the downloaded file, and kind 1 receives a failure exception.
                try {
                    (client as AliyunpanClient).startDownload(parts[0], parts[1], ResultHandler(callback, 0), ResultHandler(callback, 1))
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                }
            }
            1 -> {
                val transferManager = client as TransferManager?
                if (transferManager == null) {
                    // A null manager means no COS config existed when the loader ran, so the load
                    // fails here and the next check skips the request.
                    callback.onLoadFailed(Exception())
                }
                if (transferManager != null) {
                    try {
                        val uri = Uri.parse(model)
                        // The bucket is the host's first label, for example "bkt-125" from a host
                        // starting "bkt-125.", and a URL with no host gives an empty bucket. The
                        // key is the path with its leading slash kept.
                        val getObjectBytesRequest = GetObjectBytesRequest(
                            uri.host?.let { host ->
                                host.split(".")[0]
                            } ?: "",
                            uri.path
                        )
                        // getObject blocks this thread until the object's bytes arrive, and the
                        // result is wrapped as a stream for Glide.
                        val getObjectBytesResult = transferManager.getCosXmlService().getObject(
                            getObjectBytesRequest
                        )
                        callback.onDataReady(getObjectBytesResult.inputStream())
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                    }
                }
            }
            else -> {
                val ossClient = client as OSSClient?
                if (ossClient == null) {
                    callback.onLoadFailed(Exception())
                }
                if (ossClient != null) {
                    try {
                        // Unlike COS, the OSS key drops the leading slash, so path "/dir/a.png"
                        // becomes key "dir/a.png". The bucket is again the host's first label.
                        val uri = Uri.parse(model)
                        // asyncGetObject returns at once and Glide is answered later from
                        // onSuccess or onFailure. The catch covers only errors raised while
                        // building or submitting the request.
                        ossClient.asyncGetObject(
                            GetObjectRequest(
                                uri.host?.let { host ->
                                    host.split(".")[0]
                                } ?: "",
                                uri.path
                                    ?.replaceFirst("/", "")
                                    .orEmpty()
                            ),
                            object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
                                override fun onSuccess(request: GetObjectRequest, result: GetObjectResult) {
                                    callback.onDataReady(result.objectContent)
                                }

                                override fun onFailure(
                                    request: GetObjectRequest,
                                    clientException: ClientException?,
                                    serviceException: ServiceException?
                                ) {
                                    // The client error takes precedence over the service error.
                                    // With neither present, a plain Exception is still sent so
                                    // Glide always gets an answer.
                                    callback.onLoadFailed(clientException ?: serviceException ?: Exception())
                                }
                            }
                        )
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                    }
                }
            }
        }
    }
}
