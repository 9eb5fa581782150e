package browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches web pages the way a browser with [userAgent] would, to read their description.
 * The (mask, marker) pair is the compiled default-arguments form its caller passes: every setting
 * starts at its default.
 */
class BrowserSettings(mask: Int = 0, marker: Boolean = false) {
    var userAgent: String? = null

    /** The user agent under its pair name; the same value as [userAgent]. */
    var second: String?
        get() = userAgent
        set(value) { userAgent = value }

    private val client by lazy { OkHttpClient() }

    /**
     * Loads [url] on the IO dispatcher and returns its page description (the description or
     * og:description meta tag), or null when the page has none or cannot be loaded.
     */
    suspend fun fetchDescription(url: String): String? = withContext(Dispatchers.IO) {
        val request = runCatching { Request.Builder().url(url).apply { userAgent?.let { header("User-Agent", it) } }.build() }.getOrNull()
            ?: return@withContext null
        val html = runCatching { client.newCall(request).execute().use { it.body?.string() } }.getOrNull()
            ?: return@withContext null
        val meta = Regex("<meta[^>]+(?:name|property)=[\"'](?:og:)?description[\"'][^>]*>", RegexOption.IGNORE_CASE)
        val tag = meta.find(html)?.value ?: return@withContext null
        Regex("content=[\"']([^\"']*)[\"']", RegexOption.IGNORE_CASE).find(tag)?.groupValues?.get(1)
    }
}
