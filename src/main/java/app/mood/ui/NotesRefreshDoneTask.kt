package app.mood.ui

import com.seldevex.app.mood.NotesFragmentA

/**
 * Stops the mood home's pull-to-refresh spinner once the notes state has been drawn
 * (NotesFlowCollector posts it). This is the role that app.dispatch2.TaskRunnable's kind 6
 * plays.
 */
class NotesRefreshDoneTask(private val fragment: NotesFragmentA) : Runnable {
    override fun run() {
        fragment.requireBinding().refreshLayout.isRefreshing = false
    }
}
