package app.media

/** Helpers for the urls of images and videos, which are either web addresses or local paths. */
object ImageUrls {
    /** Whether [url] is a web address (http or https), not a local file. */
    @JvmStatic
    fun isRemote(url: String): Boolean = url.startsWith("http://") || url.startsWith("https://")

    /** The viewable address of each footprint image (an ImageEntity): its local path or uri while present, else its web url. */
    @JvmStatic
    fun toUrls(images: List<*>): List<String> = images.map { (it as app.entity.ImageEntity).resolvePath() }

    /** What an image loader is given for [url]: a web address as is, a content uri as a Uri, else a local File. */
    @JvmStatic
    fun resolve(url: String): Any = when {
        isRemote(url) -> url
        url.startsWith("content://") -> android.net.Uri.parse(url)
        else -> java.io.File(url)
    }

    /** Drops [view]'s shadow (elevation 0). */
    @JvmStatic
    fun clearElevation(view: android.view.View) {
        view.elevation = 0f
    }
}

