package app.media

/** Helpers for the urls of images and videos, which are either web addresses or local paths. */
object ImageUrls {
    /** Whether [url] is a web address (http or https), not a local file. */
    @JvmStatic
    fun isRemote(url: String): Boolean = url.startsWith("http://") || url.startsWith("https://")

    /** The viewable address of each footprint image (an ImageEntity): its local path or uri while present, else its web url. */
    @JvmStatic
    fun toUrls(images: List<*>): List<String> = images.map { (it as app.entity.ImageEntity).resolvePath() }

    /** Drops [view]'s shadow (elevation 0). */
    @JvmStatic
    fun clearElevation(view: android.view.View) {
        view.elevation = 0f
    }
}

