/*
 * Glide factory whose kind picks the loader it builds: 0 and 1 give a CloudStorageLoader for COS
 * or OSS URLs. Any other kind wraps the GlideUrl-to-stream loader that the multi-factory supplies,
 * so those models go through whatever is registered for GlideUrl.
 */
package cloudstorage.glide

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.GlideUrl as UrlModel
import com.bumptech.glide.load.model.stream.UrlLoader as UrlStreamLoader
import java.io.InputStream

class FactoryProvider(private val kind: Int) : ModelLoaderFactory<String, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        return when (kind) {
            0 -> CloudStorageLoader(0)
            1 -> {
                CloudStorageLoader(1)
            }
            else -> {
                UrlStreamLoader(
                    multiFactory.build(UrlModel::class.java, InputStream::class.java)
                ) as ModelLoader<String, InputStream>
            }
        }
    }

    override fun teardown() {
    }
}
