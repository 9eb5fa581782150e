package app.backup

import app.task2.ResultEmitter
import app.task2.ResultError
import app.task2.ResultLocalFile
import java.io.File
import java.io.FileNotFoundException
import net.ResultCallback

/**
 * Client of the user's Aliyun drive, in the place of the Aliyunpan open SDK's client, which the
 * registry does not serve. The drive is a local folder: the system property `stub.aliyunpan.dir`
 * (default: <java.io.tmpdir>/stub-aliyunpan), where the file fileId of drive driveId is
 * <root>/<driveId>/<fileId>. Downloads are copied into [downloadFolder].
 */
class AliyunpanClient(@JvmField val downloadFolder: File) {

    /** The drive's root folder. */
    val root: File
        get() = File(System.getProperty("stub.aliyunpan.dir") ?: File(System.getProperty("java.io.tmpdir"), "stub-aliyunpan").path)

    /**
     * Starts the download of one drive file. [onSuccess] gets the download task (a [ResultEmitter]);
     * its listeners then get the task's state: [ResultLocalFile] with the local path once the file
     * is copied, [ResultError] when the copy failed. [onFailure] gets the exception when no task
     * could be made.
     */
    fun startDownload(driveId: String, fileId: String, onSuccess: ResultCallback, onFailure: ResultCallback) {
        val source = File(File(root, driveId), fileId)
        if (driveId.isEmpty() || fileId.isEmpty()) {
            onFailure.accept(IllegalArgumentException("driveId and fileId must be set"))
            return
        }
        val task = ResultEmitter<File>()
        task.result = try {
            if (!source.isFile) throw FileNotFoundException(source.path)
            downloadFolder.mkdirs()
            val target = File(downloadFolder, fileId)
            source.copyTo(target, overwrite = true)
            ResultLocalFile(target.path)
        } catch (e: Exception) {
            ResultError(e)
        }
        onSuccess.accept(task)
    }
}
