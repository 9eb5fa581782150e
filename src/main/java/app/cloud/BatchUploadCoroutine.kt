/*
 * Starts one concurrent upload per path in the receiver scope and awaits them all, returning
 * results in path order.
 */
package app.cloud

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 批量上传路径
 */
suspend fun CoroutineScope.batchUpload(paths: ArrayList<String>, parent: CloudUploader): List<Any?> {
    return paths.map { path -> async { parent.upload(path) } }.awaitAll()
}
