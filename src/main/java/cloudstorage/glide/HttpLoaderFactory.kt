/*
 * Glide factory that builds HTTP loaders around one GlideUrl cache: kind 0 wraps the HTTP loader
 * in a StorageModelLoader of kind 1, which adds WebDAV handling, and other kinds return it
 * directly.
 */
package cloudstorage.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader as ActionLoader
import java.io.InputStream

class HttpLoaderFactory(private val kind: Int) : ModelLoaderFactory<String, InputStream> {
    /**
     * Every loader this factory builds shares this cache, which holds up to 500 entries so
     * repeated URLs reuse one GlideUrl.
     */
    private val registry = ModelCache<GlideUrl, GlideUrl>(500)

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        return when (kind) {
            0 -> StorageModelLoader(
                ActionLoader(registry),
                1
            )
            else -> {
                ActionLoader(registry) as ModelLoader<String, InputStream>
            }
        }
    }

    override fun teardown() {
    }
}
