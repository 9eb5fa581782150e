package app.mood.flow

import androidx.compose.foundation.c_2
import com.seldevex.app.mood.vm.NoteDetailsViewModel
import app.sort.TimeComparator
import app.textlayout.DateUtils2
import app.trip.data.AppServices
import timeformat.toTimeString

suspend fun noteGroupBuilder(
    viewModel: NoteDetailsViewModel, 
    noteId: Long
): List<MoodDayItem> {
    val imageRepository = AppServices.imageRepository
    val (imageList, clusterList) = imageRepository.loadDayClusters(noteId)
    // Images with the same HH:mm time, name and content collapse into one MoodDayItem.
    val itemList = imageList
        .groupBy { it ->
            c_2.q(it.date.toTimeString(DateUtils2.FORMAT_HH_MM), it.name, it.content)
        }
        .toList()
        .mapIndexed { i, (_, v) ->
            val imageEntity = v.first()
            // First image gives start time and cluster lookup; last gives endTime and the place
            // name.
            val imageEntity2 = v.last()
            val timeStr = imageEntity.date.toTimeString(DateUtils2.FORMAT_HH_MM)
            // Fallback label when the last image has no name.
            val name = imageEntity2.name.ifEmpty {
                "未能获取到地点"
            }
            // A cluster whose center address matches the first image's name overrides its
            // coordinates.
            val cluster = clusterList.firstOrNull { it.centerPoint.address == imageEntity.name }
            val lat = cluster?.centerPoint?.latitude ?: imageEntity.latitude
            val lng = cluster?.centerPoint?.longitude ?: imageEntity.longitude
            // Null, empty and repeated contents are dropped, the rest joined by blank lines.
            val content = v.map { it.content }.distinct()
                .filterNot { it.isNullOrEmpty() }.joinToString("\n\n")
            // Images without a path are dropped; preview keeps nine, e.g. 12 images show 9, each
            // DayItem id 3.
            val images = v.filter { it.path.isNotEmpty() }.sortedWith(TimeComparator(8)).toMutableList()
            val shownImages = images.take(9)

            MoodDayItem(
                date = imageEntity.date,
                address = name.replace(imageEntity.city.orEmpty(), ""),
                time = imageEntity.date,
                imageEntities = images,
                images = shownImages.mapIndexed { index, imageModel ->
                    DayItem(
                        // number of images left out of the preview
                        id = images.size - shownImages.size,
                        image = imageModel,
                        name = "${imageModel.date}_${imageModel.id}_${index}",
                        p = imageModel.path,
                    )
                },
                content = content,
                endTime = imageEntity2.date,
                from = imageEntity.from,
                id = imageEntity.id,
                monthDay = imageEntity.date.toTimeString(DateUtils2.FORMAT_MMDD),
                ids = v.map { it.id },
                latitude = lat,
                longitude = lng,
                index = "${imageEntity.date}_${i}",
                day = imageEntity.date.toTimeString(DateUtils2.FORMAT_D),
                week = imageEntity.date.toTimeString(DateUtils2.FORMAT_EE2),
                yearMonth = imageEntity.date.toTimeString(DateUtils2.FORMAT_YM),
                expand = timeStr,
                note = "",
            )
        }
        .sortedWith(TimeComparator(7))
    return itemList
}
