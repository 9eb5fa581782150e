package app.task

import android.view.View
import com.google.android.material.R
import com.seldevex.app.mood.MoodFragmentSearchPage

/**
 * Runs once before the mood search page's search view is first drawn: hides its toolbar (height 0)
 * and recolours the divider under the open search view. This is the role that DispatchRunnable's
 * type 7 plays.
 */
class SearchViewTrimTask(private val fragment: MoodFragmentSearchPage) : Runnable {
    override fun run() {
        val binding = fragment.binding
        binding.searchView.toolbar.layoutParams.height = 0
        binding.searchView.findViewById<View>(R.id.open_search_view_divider)!!
            .setBackgroundResource(com.seldevex.app.mood.R.color.list_divider_line)
    }
}
