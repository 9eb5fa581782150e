/*
 * Builds the note list for one day's images and emits it once to the LiveData scope, with the work
 * done on the IO dispatcher. Images are grouped by a calendar-format date string, and each of
 * those groups is split again by minute, place name and content. Each inner group becomes one
 * NoteModel.
 */
package app.mood.flow

import androidx.lifecycle.LiveDataScope
import app.textlayout.DateUtils2
import app.trip.data.AppServices as RepositoryHolder
import app.textlayout.formatDate
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MoodListEmitter(time: Long, liveDataScope: LiveDataScope<List<NoteModel>>) {
    var result = withContext(Dispatchers.IO) {
        val imageRepository = RepositoryHolder.imageRepository()
        var images = imageRepository.loadAllImagesOfDay(time)

        val list = ArrayList<NoteModel>()
        // The outer key comes from lazyCalendarFormat and is stored as each model's key.
        images.groupBy {
            TimeUtils.millis2String(it.date, DateUtils2.lazyCalendarFormat.value)
        }.forEach { (key, noteList) ->
            //日期相同
            // group by time, place and content
            val groupBy = noteList.groupBy { item ->
                val builder = StringBuilder()
                // Images fall into one note only when their minute-level time, name and content
                // all match. Any difference gives separate notes.
                builder.apply {
                    append(formatDate(item.date, DateUtils2.FORMAT_YYYYMMDD_HHmm))
                    append(item.name)
                    append(item.content)
                }
                builder.toString()
            }
            groupBy.entries.forEachIndexed { _, (groupKey, images) ->
                val first = images.first()
                val last = images.last()
                // An empty place name is replaced by a fixed fallback label.
                val name = last.name.ifEmpty { "未能获取到地点" }
                // Blank and repeated contents are dropped, and the rest are joined with a blank
                // line between them.
                val desc = images.map {
                    it.content
                }.distinct().filter { it.isNullOrEmpty().not() }.joinToString(separator = "\n\n")
                val photos = images.filter { it.path.isNotEmpty() }
                    .sortedWith(compareBy { it.date })
                    .toMutableList()
                val toMutableList = photos.take(3)

                val list1 = toMutableList.map {
                    // Each of the first three photos carries the count of the remaining photos,
                    // e.g. 7 photos give three requests that each hold 4.
                    ImageDownloadRequest(photos.size - toMutableList.size, it, groupKey, it.path)
                }

                // The location comes from the first image whose latitude and longitude are both
                // above zero, else it is (0.0, 0.0).
                val toList = images.filter { it.latitude > 0.0 && it.longitude > 0.0 }
                val locationPoint = if (toList.isNotEmpty()) {
                    Pair(toList.first().latitude, toList.first().longitude)
                } else {
                    Pair(0.0, 0.0)
                }
                // time and secondTime both take the first image's date, while lastTime takes the
                // last image's date.
                val dayItem = NoteModel(
                    time = first.date,
                    address = name,
                    secondTime = first.date,
                    images = photos,
                    lastTime = last.date,
                    from = first.from,
                    id = first.id,
                    date = formatDate(
                        first.date,
                        DateUtils2.FORMAT_MMDD
                    ),
                    ids = images.map { it.id },
                    latitude = locationPoint.first,
                    longitude = locationPoint.second,
                    nineImages = list1,
                    content = desc,
                    key = key
                )
                list.add(dayItem)
            }
        }

        return@withContext list
    }

    liveDataScope.emit(result)
}
