/*
 * Reads the image folders on IO and removes those named in the hidden-folder preference. When any
 * folders remain, it puts a summary entry with the total count in front, then sorts by count.
 */
package app.mood.flow

import app.trip.data.AppServices
import com.seldevex.android.base.media.MediaFolder
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.TripNoteDataSource
import com.seldevex.datasource.local.getFolders
import com.seldevex.datasource.local.hiddenFolders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun mediaFolderLoadSuspend(): List<MediaFolder>? {
    val dao: TripNoteDataSource = AppServices.imageRepository().getSource()
    val list = withContext(Dispatchers.IO) {
        dao.getFolders()
    }.toMutableList()
    if (list.isNotEmpty()) {
        val hiddenFolders = AppPreferences.hiddenFolders()
        list.removeAll { hiddenFolders.contains(it.name) }
        val folders = list
        if (folders.isNotEmpty()) {
            // Counts are summed before the summary entry is added, so the summary does not count
            // itself.
            var imageCount = 0
            folders.forEach {
                imageCount += it.count
            }
            // The summary takes the first remaining folder's cover, chosen before sorting.
            val cover = list.first().cover
            //汇总所有文件夹的"全部"条目
            folders.add(0, MediaFolder("全部", imageCount, 0, cover))
            // The sort is descending by count; with folder counts 3 and 5, the order becomes 8
            // (summary), 5, 3.
            if (folders.size > 1) {
                folders.sortWith(Comparator { first, second -> second.count.compareTo(first.count) })
            }
        }
    }
    return list
}
