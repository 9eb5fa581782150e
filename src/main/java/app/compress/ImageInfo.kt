package app.compress

/** What is known of a source image: its MIME type and whether it has translucent pixels. */
class ImageInfo(
    var mimeType: String? = null,
    var hasAlpha: Boolean = false,
)
