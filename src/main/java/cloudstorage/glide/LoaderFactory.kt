/*
 * Glide factory for two StorageModelLoader setups, picked by the public constructor used: a
 * client-backed one for "aliyp:" models and a decoder-backed one for "data:image" URLs.
 */
package cloudstorage.glide

import app.backup.AliyunpanClient
import app.util3.DataDecoder
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

/**
 * The private constructor keeps kind and dependency in step, because build() casts dependency by
 * kind and every loader it builds shares that one object.
 */
class LoaderFactory private constructor(
    private val kind: Int,
    private val dependency: Any?,
) : ModelLoaderFactory<String, InputStream> {

    constructor(client: AliyunpanClient?) : this(0, client)

    constructor() : this(1, DataDecoder(3))

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        return if (kind == 0) {
            StorageModelLoader(dependency as AliyunpanClient?, 0)
        } else {
            StorageModelLoader(dependency as DataDecoder?, 3)
        }
    }

    override fun teardown() {
    }
}
