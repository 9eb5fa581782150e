/*
 * Pairs an image with its position index for a download request.
 */
package app.mood.flow

import app.entity.ImageEntity

class ImageDownloadRequest(
    val index: Int,
    val image: ImageEntity,
    key: String,
    url: String
)
