package picker

class ImageBean(
    val url : String,
    val originalUrl : String,
    val mimeType: String = "",
    val width: Int,
    var compressedUrl : String,
    val height: Int,
    var id : Int = 0
) {
    /** The path the media was picked from (its original url); a new pick of the same media is matched on it. */
    val dataPath: String get() = originalUrl

    /** The caption given to the image; a new pick of the same media keeps it. */
    var label: String = ""

    /** Data a screen attaches to the image; a new pick of the same media keeps it. */
    var tag: Any? = null

    /**
     * Only url and originalUrl count, so beans that differ only in size, type, url2 or id are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageBean

        if (url != other.url) return false
        if (originalUrl != other.originalUrl) return false

        return true
    }

    /**
     * Uses the same two fields as equals, keeping equal beans at equal hashes.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + originalUrl.hashCode()
        return result
    }

    override fun toString(): String {
        val url2 = this.compressedUrl
        val id = this.id
        return "ImageBean(url=$url, originalUrl=$originalUrl, width=$width, height=$height, mimeType=$mimeType, url2=$url2, id=$id)"
    }
}
