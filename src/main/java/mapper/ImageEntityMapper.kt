package mapper

import app.entity.ImageEntity
import com.seldevex.android.base.media.MediaBean
import com.seldevex.map.core.PoiAddress

/** Turns a photo or video found on the device into the t_image row kept for it. */
object ImageEntityMapper {
    /**
     * [address] is the place nearest to where the media was taken (its point, address and city),
     * or null when the media has no location; the media's own point is kept then.
     */
    @JvmStatic
    fun toImageEntity(media: MediaBean, address: PoiAddress?): ImageEntity = ImageEntity(
        path = media.path,
        uri = media.uri,
        width = media.width,
        height = media.height,
        longitude = address?.longitude ?: media.location.longitude,
        latitude = address?.latitude ?: media.location.latitude,
        name = address?.address ?: "",
        date = media.time,
        addTime = media.addTime,
        mediaType = media.mediaType,
        city = address?.cityName ?: "",
    )
}
