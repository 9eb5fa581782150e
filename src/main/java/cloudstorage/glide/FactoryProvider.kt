package cloudstorage.glide

import app.util3.ModelLoader
import app.util3.ModelLoaderFactory
import app.util3.MultiModelLoaderFactory
import app.util3.UrlModel
import app.util3.UrlStreamLoader
import java.io.InputStream

/**
 * kind 0 gives the COS loader and 1 the OSS loader. Any other kind wraps whatever loader is
 * registered for UrlModel to InputStream.
 */
class FactoryProvider(private val kind: Int) : ModelLoaderFactory {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader {
        return when (kind) {
            0 -> CloudStorageLoader(0)
            1 -> {
                CloudStorageLoader(1)
            }
            else -> {
                UrlStreamLoader(
                    multiFactory.build(UrlModel::class.java, InputStream::class.java),
                    1
                )
            }
        }
    }
}
