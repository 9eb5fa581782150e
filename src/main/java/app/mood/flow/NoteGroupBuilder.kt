/*
 * Builds the note list for an id by loading that day's images and clusters and merging images that
 * share a minute, place name and text into one NoteModel. Each model takes its time, id, city and
 * source from the group's first image and its name and end time from the last. Coordinates come
 * from the cluster whose centre address matches, else from the image. The finished models are
 * ordered with TimeComparator(7).
 */
package app.mood.flow

import com.seldevex.app.mood.vm.NoteDetailsViewModel
import app.sort.TimeComparator
import app.textlayout.DateUtils2
import app.trip.data.AppServices
import timeformat.toTimeString

suspend fun noteGroupBuilder(
    viewModel: NoteDetailsViewModel, 
    noteId: Long
): List<NoteModel> {
    val imageRepository = AppServices.imageRepository()
    val (imageList, clusterList) = imageRepository.loadDayClusters(noteId)
    // Images with the same HH:mm time, name and content collapse into one NoteModel.
    val itemList = imageList
        .groupBy { it ->
            Triple(it.date.toTimeString(DateUtils2.FORMAT_HH_MM), it.name, it.content)
        }
        .toList()
        .mapIndexed { i, (_, v) ->
            val imageEntity = v.first()
            // First and last image in group order give the start time and lastTime.
            val imageEntity2 = v.last()
            val timeStr = imageEntity.date.toTimeString(DateUtils2.FORMAT_HH_MM)
            // A blank place name falls back to a fixed placeholder string.
            val name = imageEntity2.name.ifEmpty {
                "未能获取到地点"
            }
            // Matched by centre address equal to the first image's name; with no cluster, the
            // image's own coordinates are used.
            val cluster = clusterList.firstOrNull { it.centerPoint.address == imageEntity.name }
            val lat = cluster?.centerPoint?.latitude ?: imageEntity.latitude
            val lng = cluster?.centerPoint?.longitude ?: imageEntity.longitude
            // Distinct non-empty texts joined by blank lines, e.g. texts "a", "a", "" give just
            // "a".
            val content = v.map { it.content }.distinct()
                .filterNot { it.isNullOrEmpty() }.joinToString("\n\n")
            // Images without a path are dropped; preview keeps nine, e.g. 12 images show 9, each
            // request index 3.
            val images = v.filter { it.path.isNotEmpty() }.sortedWith(TimeComparator(8)).toMutableList()
            val shownImages = images.take(9)

            // The address drops the city name from the place name; the key uses the group's
            // position before the final sort.
            NoteModel(
                time = imageEntity.date,
                address = name.replace(imageEntity.city.orEmpty(), ""),
                secondTime = imageEntity.date,
                images = images,
                nineImages = shownImages.mapIndexed { index, imageModel ->
                    ImageDownloadRequest(
                        // number of images left out of the preview
                        index = images.size - shownImages.size,
                        image = imageModel,
                        key = "${imageModel.date}_${imageModel.id}_${index}",
                        url = imageModel.path,
                    )
                },
                content = content,
                lastTime = imageEntity2.date,
                from = imageEntity.from,
                id = imageEntity.id,
                date = imageEntity.date.toTimeString(DateUtils2.FORMAT_MMDD),
                ids = v.map { it.id },
                latitude = lat,
                longitude = lng,
                key = "${imageEntity.date}_${i}",
                day = imageEntity.date.toTimeString(DateUtils2.FORMAT_D),
                week = imageEntity.date.toTimeString(DateUtils2.FORMAT_EE2),
                year = imageEntity.date.toTimeString(DateUtils2.FORMAT_YM),
                hhmm = timeStr,
                stayTime = "",
            )
        }
        .sortedWith(TimeComparator(7))
    return itemList
}
