/*
 * Turns ImageEntity records into the flat NoteModel list of a story timeline. Each day gets a
 * header model, followed by one model for each group of records that share the same minute, name
 * and content. Each group model gets the distinct non-empty contents, the dated images sorted by
 * date, up to three preview download requests and the first positive coordinate pair.
 */
package app.mood.ui

import app.textlayout.DateUtils2
import app.entity.ImageEntity
import app.textlayout.formatTime
import app.mood.flow.ImageDownloadRequest
import app.mood.flow.NoteModel
import app.textlayout.formatTime as toDate

class FootprintDayGrouper(val records: List<ImageEntity>) {

    fun group(): ArrayList<NoteModel> {

        val models = arrayListOf<NoteModel>()

        // groupBy keeps the order in which keys first appear and does not sort. For example,
        // records dated on days A, B, A give headers A then B, and the third record is placed
        // under A.
        val dayGroups = records.groupBy { timeline ->
            formatTime(timeline.date, DateUtils2.dayFormat)
        }

        dayGroups.forEach { (day, items) ->
            val firstItem = items.first()
            models.add(
                NoteModel(
                    time = firstItem.date,
                    date = day,
                    key = day,
                )
            )

            // Records with the same minute-level time, name and content form one entry. Different
            // content splits them even at the same place and minute.
            val regionGroups = items.groupBy { journal ->
                "${journal.date.toDate(DateUtils2.FORMAT_YYYYMMDD_HHmm)}${journal.name}${journal.content}"
            }

            regionGroups.entries.forEachIndexed { _, entry ->

                val first = entry.value.first()
                val last = entry.value.last()
                // The title comes from the group's last record, and a fixed placeholder is used
                // when that name is empty.
                val title = last.name.ifEmpty { "未能获取到地点" }

                // Duplicate contents collapse to one, then null and empty ones are dropped. The
                // rest are joined with blank lines between them.
                val content = entry.value.map {
                    it.content
                }.distinct().filterNot {
                    it.isNullOrEmpty()
                }

                val content1 = content.joinToString("\n\n")
                // Only records with a non-empty path count as images. All of them, sorted by
                // ascending date, go into images, while only the first three become download
                // requests.
                val v = entry.value.filter { it.path.isNotEmpty() }
                val all = v.sortedWith(Comparator { o1, o2 ->
                    o1.date.compareTo(o2.date)
                }).toMutableList()
                val images = all.take(3)

                val date = first.date.toDate(DateUtils2.FORMAT_MMDD)

                val list = images.map {
                    ImageDownloadRequest(
                        index = all.size - images.size,
                        image = it,
                        key = entry.key,
                        url = it.path
                    )
                }

                // Takes the first record whose latitude and longitude are both above zero, or
                // (0.0, 0.0) if there is none. The Pair holds latitude first, so longitude is read
                // from second.
                val lonLat = entry.value.filter { it.longitude > 0 && it.latitude > 0 }.run {
                    if (isNotEmpty()) {
                        Pair(this.first().latitude, this.first().longitude)
                    } else null
                } ?: Pair(0.0, 0.0)

                // key is the day string, which ties this entry to its day header.
                models.add(
                    NoteModel(
                        address = title,
                        time = first.date,
                        secondTime = first.date,
                        lastTime = last.date,
                        from = first.from,
                        id = first.id,
                        images = all,
                        nineImages = list,
                        content = content1,
                        longitude = lonLat.second,
                        latitude = lonLat.first,
                        ids = entry.value.map { it.id },
                        date = date,
                        key = day
                    )
                )
            }
        }

        return models
    }

}
