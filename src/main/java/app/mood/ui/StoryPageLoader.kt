/*
 * Groups a story page's ImageEntity points into NoteModels off the main thread with
 * FootprintDayGrouper, then hands the whole list to the page's recycler adapter.
 */
package app.mood.ui

import app.entity.ImageEntity
import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import com.seldevex.app.mood.databinding.MoodFragmentStoryPageLayoutBinding
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoryPageLoader(val page: FragmentFootprintMapStoryPage, val points: List<ImageEntity>) {

    suspend fun load() {

        val parsers = withContext(Dispatchers.Default) {
            FootprintDayGrouper(points).group()
        }

        // After withContext returns, the code is back on the caller's dispatcher, which is where
        // the adapter is touched.
        val binding = page.binding as MoodFragmentStoryPageLayoutBinding
        (binding.recyclerView.adapter as SimpleCellDelegateAdapter).apply {
            dataList = parsers
            // The whole list is replaced, so every row is rebound.
            notifyDataSetChanged()
        }
    }
}
