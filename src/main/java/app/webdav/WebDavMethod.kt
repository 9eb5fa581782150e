package app.webdav

import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import java.io.IOException
import okhttp3.Request
import okhttp3.Response

/** WebDAV calls that the app sends itself through the Sardine client's OkHttp client. */
object WebDavMethod {

    /** The app's folder under [domain] ("迹行日记"), and [folder] inside it when not empty: each made (MKCOL) unless it is there. */
    @JvmStatic
    @Throws(IOException::class)
    fun ensureFolder(sardine: OkHttpSardine, domain: String, folder: String) {
        val root = "$domain/\u8ff9\u884c\u65e5\u8bb0"
        makeCollection(sardine, root)
        if (folder.isNotEmpty()) {
            makeCollection(sardine, "$root/$folder")
        }
    }

    private fun makeCollection(sardine: OkHttpSardine, url: String) {
        val request = Request.Builder().url("$url/").method("MKCOL", null).build()
        sardine.client.newCall(request).execute().use { response ->
            // 405: the collection is there already.
            if (!response.isSuccessful && response.code != 405) {
                throw IOException("Unexpected response (${response.code} ${response.message}) for MKCOL $url")
            }
        }
    }

    /** Closes [response]; throws when the server did not answer with success. */
    @JvmStatic
    @Throws(IOException::class)
    fun checkResponse(response: Response) {
        response.use {
            if (!it.isSuccessful) {
                throw IOException("Unexpected response (${it.code} ${it.message}) for ${it.request.method} ${it.request.url}")
            }
        }
    }
}

/** [WebDavMethod.checkResponse] on this response. */
@Throws(IOException::class)
fun Response.consumeResponse() = WebDavMethod.checkResponse(this)
