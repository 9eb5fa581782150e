/*
 * Uploads markdown images through a cloud client and replaces their local paths with the returned
 * URLs. Both upload methods return early when count is zero or less. Otherwise they pass count to
 * selectStrategy before uploading.
 */
package app.export.ui

import com.seldevex.app.export.markdown.Images
import com.seldevex.datasource.AppPreferences
import app.trip.data.AppServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.glide.SingletonProvider
import util.AppPaths
import app.media.ImageUrls.isRemote as isImageUrls
import app.cloud.CloudUploader

object MarkdownImageUploader {

    /**
     * The client is resolved from the provider on first use and cast to CloudUploader, so a
     * provider of another type fails at that cast.
     */
    private val client = lazy { SingletonProvider(9).invoke() as CloudUploader }

    /**
     * Read on each use, so it follows the app's storage folder.
     */
    val markdownDir: String get() = AppPaths.rootDir() + "/Mark记/markdown"

    /**
     * Returns false when count is zero or less. Otherwise it returns the success of the first
     * result, so an empty result list throws.
     */
    suspend fun uploadFiles(count: Int, urls: List<String>): Any {
        if (count <= 0) return false
        client.value.selectStrategy(count)
        return client.value.upload(false, urls).first().success
    }

    suspend fun uploadBatch(
        count: Int,
        images: List<Images>
    ) {
        if (count <= 0) return
        client.value.selectStrategy(count)
        val needUpload = ArrayList<Images>()

        // Only local images that are not already remote URLs get uploaded
        for (image in images) {
            if (image.url.isNotEmpty() && !isImageUrls(image.url)) {
                needUpload.add(image)
            }
        }

        val paths = ArrayList<String>(needUpload.size)
        for (image in needUpload)
            paths.add(image.url)

        // Whether images are compressed before upload follows the user preference.
        val list = client.value.upload(AppPreferences.canCompressImage(), paths)
        for (uploadResult in list) {
            // Each result updates the first image whose url still equals the uploaded path. A
            // duplicate image with the same path is matched only by a later result for that path,
            // because the first match's url has already changed.
            images.find {
                it.url == uploadResult.path
            }?.apply {
                url = uploadResult.url
                val repository = AppServices.imageRepository()
                val newUrl = url
                // The stored path is rewritten on the IO dispatcher, one database update per
                // matched image.
                withContext(Dispatchers.IO) {
                    repository.updateImagePath(uploadResult.path, newUrl)
                }
            }
        }
    }
}
