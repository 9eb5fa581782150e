/*
 * Turns one day's images into mood diary entries and pushes them into the view model. Images that
 * share minute, place name and content form one entry, kept in first-seen order by the
 * LinkedHashMap. Each entry gets merged content, unique image paths, a coordinate and a key. The
 * entries are appended to items and set as notes in the UI state, together with the images that
 * have a path.
 */
package app.mood.flow

import app.entity.ImageEntity
import app.sort.TimeComparator
import app.textlayout.DateUtils2
import com.seldevex.app.mood.vm.MoodDiaryDetailsViewModel
import kotlinx.coroutines.flow.update

class MoodDiaryEntriesBuilder(
    private val date: Long,
    private val model: MoodDiaryDetailsViewModel,
) {
    suspend operator fun invoke() {
        val images = model.lazyItems.value.loadAllImagesOfDay(date)
        // Only images with a file path become image cards; the grouping below still uses every
        // image.
        val imageCards = images.filter { it.path.isNotEmpty() }

        val entries = ArrayList<MoodDiaryVo>()

        // 按分钟级时间 + 地址 + 内容分组
        val groupedMap = LinkedHashMap<String, MutableList<ImageEntity>>()
        images.forEach { image ->
            // 以时间(分钟级)+地址+内容拼成 key
            val timeKey = DateUtils2.format(image.date, DateUtils2.FORMAT_YYYYMMDD_HHmm)
            // For example, two images at 09:05 named "Park" with the same content share one key,
            // while one at 09:06 starts a new group.
            val key = timeKey + image.name + image.content
            groupedMap.getOrPut(key) { arrayListOf() }.add(image)
        }

        var indexExit = 0
        groupedMap.forEach { (groupKey, group) ->
            val first = group.first()

            // 地址取组内最后一条；内容合并组内去重后的非空内容
            val address = group.last().name.ifEmpty { "未能获取到地点" }
            val content = group.map { it.content }
                .distinct()
                .filter { !it.isNullOrEmpty() }
                .joinToString("\n\n")
            // TimeComparator(6) sets the order first, so distinctBy keeps the earliest-sorted
            // image for each repeated path.
            val paths = group.sortedWith(TimeComparator(6))
                .filter { it.path.isNotEmpty() }
                .distinctBy { it.path }
                .map { it.path }
            // The first image with both latitude and longitude above zero supplies the coordinate;
            // if none qualifies, it is (0.0, 0.0).
            val coordinate = group
                .filter { it.latitude > 0.0 && it.longitude > 0.0 }
                .takeIf { it.isNotEmpty() }
                ?.let { list ->
                    with(list.first()) {
                        latitude to longitude
                    }
                } ?: (0.0 to 0.0)
            entries.add(
                MoodDiaryVo(
                    time = first.date,
                    address = address,
                    images = paths,
                    originImage = group.filter { it.path.isNotEmpty() },
                    content = content,
                    id = first.id,
                    ids = group.map { it.id },
                    latitude = coordinate.first,
                    longitude = coordinate.second,
                    key = "${indexExit}_$groupKey",
                    hhmm = DateUtils2.format(first.date, DateUtils2.FORMAT_HH_MM)
                )
            )
            // The counter prefixes each key with the group's position, so the third group's key
            // starts with "2_", which keeps keys unique.
            indexExit++
        }

        // items is appended to rather than replaced, so a second run adds the entries again, while
        // notes in the UI state is overwritten.
        model.items.addAll(
            entries
        )
        model.mutableUiState.update {
            it.copy(
                notes = entries,
                images = imageCards
            )
        }
    }
}
