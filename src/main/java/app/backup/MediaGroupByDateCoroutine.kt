/*
 * Gathers the device's photos and videos from the folders chosen for import, groups them by
 * calendar day and resolves each day concurrently into image entities. mediaGroupByDateCoroutine
 * queries the media store, reads all rows into MediaBeans through the media manager, buckets them
 * by a formatted date and starts one async job per day. groupMediaOfDay hands each day's located
 * and unlocated media to MediaPoiResolver. The result holds one entry per day, in group order.
 */
package app.backup

import android.database.MergeCursor
import android.provider.MediaStore
import com.seldevex.android.base.media.AndroidMediaManager
import com.seldevex.android.base.media.MediaBean
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.TripNoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import app.entity.ImageEntity

suspend fun CoroutineScope.mediaGroupByDateCoroutine(
    source: TripNoteDataSource,
    limit: Long,
    sortMode: Int
): List<Any?> {
        // joinToString separates with ", ", so bucket ids 3 and 7 give the selection bucket_id in
        // (3, 7).
        val bucketIds = AppPreferences.getImportLocalFolders().map { it.bucketId }

        val manager = source.mediaManager

        val result = ArrayList<MediaBean>()

        val projection = AndroidMediaManager.projection()

        // Only media from the listed folders
        val selection = "bucket_id in (${bucketIds.joinToString { it.toString() }})"

        val context = manager.context

        // The four queries share projection, selection and sort; MergeCursor concatenates them, so
        // rows arrive as external images, internal images, external videos, internal videos, each
        // newest first, with no single overall order.
        val externalImage = content.ContentQueries.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, context, projection, selection, "date_added  DESC"
        )
        val internalImage = content.ContentQueries.query(
            MediaStore.Images.Media.INTERNAL_CONTENT_URI, context, projection, selection, "date_added  DESC"
        )

        val externalVideo = content.ContentQueries.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, context, projection, selection, "date_added  DESC"
        )
        val internalVideo = content.ContentQueries.query(
            MediaStore.Video.Media.INTERNAL_CONTENT_URI, context, projection, selection, "date_added  DESC"
        )

        manager.readCursor(
            MergeCursor(
                arrayOf(
                    externalImage, internalImage, externalVideo, internalVideo
                )
            ), result, null
        )

        // Media from the same calendar day share a key; groupBy keeps groups in order of first
        // appearance, which follows the merged cursor order.
        val groups = result.groupBy {
            app.textlayout.DateUtils2.format(it.time, "yyyy年MM月dd日")
        }

        val jobs = ArrayList<Deferred<Any?>>(groups.size)

        for ((_, values) in groups) {
            // Media with a non-empty location go to the first list and all others to the second,
            // so each item lands in exactly one.
            val locationInBound = values.filter { it.location.isNotEmpty() }
            val locationList = values.filter { !it.location.isNotEmpty() }

            // Pauses 100 ms before starting each day's job, so launching N days takes at least N
            // times 100 ms.
            delay(100)

            // One job per day, with located and unlocated media apart
            jobs.add(async { groupMediaOfDay(locationInBound, locationList, source) })
        }

        // awaitAll returns the day results in the order the jobs were added and fails as soon as
        // any job fails.
        return jobs.awaitAll()
    }

/** One day's media: the located ones are stored with their nearest POI, the others without; see [MediaPoiResolver]. */
internal suspend fun groupMediaOfDay(
    mediaList: List<MediaBean>,
    otherMediaList: List<MediaBean>,
    source: TripNoteDataSource
): List<ImageEntity> = MediaPoiResolver(mediaList, otherMediaList, source).resolve()
