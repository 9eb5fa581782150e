package app.glide

import android.content.Context
import app.download.progress.MapRegistry
import app.download.progress.ProgressInterceptor
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import okhttp3.OkHttpClient
import java.io.InputStream

/**
 * The image viewer's loader (ViewerConfig.options, set in AppInitProvider): Glide loads http(s)
 * images through an OkHttp client, the caller's when given, whose network interceptor reports
 * download progress to the targets registered in MapRegistry. This is the role that
 * SharedStateHolder's kind 7 plays; [targets] keeps the viewer's targets by request id.
 */
class ViewerImageLoader(context: Context, okHttpClient: OkHttpClient?) {
    @JvmField
    val targets = HashMap<Int, ImageRequestTarget>(3)

    @JvmField
    val requestManager: RequestManager

    init {
        val glide = Glide.get(context)
        val builder = okHttpClient?.newBuilder() ?: OkHttpClient.Builder()
        builder.addNetworkInterceptor(ProgressInterceptor(MapRegistry()))
        glide.registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(builder.build()))
        requestManager = Glide.with(context)
    }
}
