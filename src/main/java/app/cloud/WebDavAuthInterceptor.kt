/*
 * Adds a Basic Authorization header, built from the secretId and secretKey of config 3, to Coil
 * image requests whose data is a String containing "#webdav". Other requests pass through
 * unchanged.
 */
package app.cloud

import coil.intercept.Interceptor
import coil.request.ImageResult
import okhttp3.Credentials

object WebDavAuthInterceptor : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val model = chain.request.data
        if (model is String && model.contains("#webdav") && CloudConfigRegistry.hasConfig(3)) {
            val config = CloudConfigRegistry.getConfig(3)!!
            val credential = Credentials.basic(config.secretId, config.secretKey)
            val request = chain.request.newBuilder().addHeader("Authorization", credential).build()
            return chain.proceed(request)
        }
        return chain.proceed(chain.request)
    }
}
