package cloudstorage.glide

import app.util3.ActionHandler
import app.util3.ModelLoader
import app.util3.ModelLoaderFactory
import app.util3.MultiModelLoaderFactory
import loader.ActionLoader

/**
 * One ActionHandler per factory is shared by every loader it builds. kind 0 wraps it for "#webdav"
 * models, and other kinds return the plain ActionLoader.
 */
class HttpLoaderFactory(private val kind: Int) : ModelLoaderFactory {
    private val registry = ActionHandler()

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader {
        return when (kind) {
            0 -> StorageModelLoader(
                ActionLoader(registry),
                1
            )
            else -> {
                ActionLoader(registry)
            }
        }
    }
}
