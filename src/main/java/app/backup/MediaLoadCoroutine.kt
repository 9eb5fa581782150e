package app.backup

import com.seldevex.datasource.local.TripNoteDataSource
import com.seldevex.android.base.media.AndroidMediaManager
import com.seldevex.android.base.media.MediaBean
import com.seldevex.datasource.local.queryMedia

/**
 * Returns whatever loadMedia returns, unchanged.
 */
suspend fun mediaLoadCoroutine(
    source: TripNoteDataSource
) = source.mediaManager.loadMedia()

/** Every photo and video of the device's media store, newest first. */
internal fun AndroidMediaManager.loadMedia(): List<MediaBean> = queryMedia(0, listOf(0))
