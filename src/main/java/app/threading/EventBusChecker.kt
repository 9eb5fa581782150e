package app.threading

/**
 * Keys of the image-download progress registry (app.download.progress.MapRegistry): a target is
 * registered under its url's key when its load starts (ImageRequestTarget) and the download
 * stream looks it up by the key of the url it reads (ProgressSource). The key is the url without
 * its query, so a signed or cache-busting query doesn't hide the target. Written from those callers.
 */
object EventBusChecker {

    /** The registry key of [url]: the url up to its first '?'. */
    @JvmStatic
    fun keyFor(url: String): String = url.substringBefore('?')

    /** The same key, for a url read by the download stream. */
    @JvmStatic
    fun normalize(url: String): String = keyFor(url)
}
