/*
 * Uploads local files to a drive client and downloads them back behind CloudFileApi. requestUpload
 * picks an upload call by whether a folder id is stored, waits for the client's success or failure
 * callback in a suspend call, and builds the result from the returned file id. downloadFile reads
 * the file id back out of that address.
 */
package app.cloud.upload

import com.blankj.utilcode.util.LogUtils

import app.cloud.DiaryStorage
import app.cloud.CloudFileApi
import app.cloud.ObjectRequest
import app.cloud.UploadResult
import com.garbetix.cloud.sdk.CloudConfig
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.storage.DiskStore

class CosFileStorage(private val cosConfig: CloudConfig) :CloudFileApi {
    override suspend fun requestUpload(key: String, p: ObjectRequest): UploadResult {
        LogUtils.d("----------------------"+p.filePath +" "+File(p.filePath).exists())
        // A missing key gives an empty string, which selects the upload without a folder.
        val folder_id = DiskStore.getInstance().getString("aliyun_folder_id", "")!!
        val fileId=suspendCancellableCoroutine<String> { con->
            if (folder_id.length>0){
                DiaryStorage.getClient().upload(cosConfig.secretId,p.filePath ,folder_id, check_name_mode="auto_rename", {fileid->
                    con.resume(fileid)
                }) {

                    // A failure resumes with an empty id instead of throwing, so the caller sees a
                    // failed result.
                    con.resume("")
                }
            }else {
                DiaryStorage.getClient().upload(cosConfig.secretId, p.filePath, null, null, { fileId ->
                    con.resume(fileId)
                }) {
                    con.resume("")
                }
            }
        }
        // Success depends only on a non-empty file id, so the empty string from the second
        // callback gives a failed result.
        // The address is the drive's file address "aliyp:<drive>/<fileId>", as downloadFile and the image loader read it.
        return UploadResult(if (fileId.isEmpty()) "" else "aliyp:${cosConfig.secretId}/$fileId", key, fileId.length>0)
    }

    override fun buildRequest(bucketName: String, objectKey: String, uploadFilePath: String): ObjectRequest {
        return ObjectRequest(bucketName, objectKey, uploadFilePath)
    }

    override fun cancelTask(url: String) {

    }

    @Throws(IOException::class)
    override suspend fun downloadFile(url: String, dest: String): String {
        // Takes the part after the first slash, so "aliyp:abc/123" gives "abc/123", then "123"; an
        // address without a slash throws.
        val fileId = url.replace("aliyp:" ,"").split("/")[1]
        return  DiaryStorage.download(cosConfig.secretId,fileId,dest)
    }

}
