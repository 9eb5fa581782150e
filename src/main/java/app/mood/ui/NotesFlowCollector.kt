/*
 * Receives emitted UI states from a flow and writes them into the fragment's views. A note-list
 * state switches between the list and the empty view, refreshes the adapter and fills three
 * summary views. A calendar state sets or updates the calendar's scheme dates and may launch a
 * scroll job. Both branches ignore states that are still loading, so the views keep their previous
 * content. Every view access goes through requireBinding, so emits must arrive while the fragment
 * can supply its binding.
 */
package app.mood.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.seldevex.android.base.utils.LabelTextBuilder as SpanBuilder
import com.seldevex.app.mood.NotesFragmentA
import app.util2.formatDuration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.mood.flow.TrackUIState as CalendarState
import app.mood.flow.HomeUiState as NoteListState
import com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed as runDelayed
import app.ui.outline.setGone as hideView
import app.ui.outline.setVisible as showView

/**
 * Kind 0 collects the note list state; any other kind collects the calendar state.
 */
class NotesFlowCollector(
    val fragment: NotesFragmentA,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * The value is cast according to kind; an emission of the wrong type throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as NoteListState
                if (!state.isLoading) {
                    val a = fragment
                    // The refresh-done task is queued on the UI thread 200 ms later, before the
                    // list is examined, so it runs whether the list is null, empty or filled.
                    runDelayed(NotesRefreshDoneTask(a), 200L)
                    val list = state.list
                    // A null list and an empty list are handled the same way: the list is hidden
                    // and the empty view is shown.
                    if (list == null) {
                        // no notes
                        a.requireBinding().noteList.hideView()
                        a.requireBinding().emptyView.showView()
                    } else if (list.isEmpty()) {
                        a.requireBinding().noteList.hideView()
                        a.requireBinding().emptyView.showView()
                    } else {
                        // Visibility is checked first, so show and hide are called only when the
                        // current state actually differs.
                        if (a.requireBinding().noteList.visibility != View.VISIBLE) {
                            a.requireBinding().noteList.showView()
                        }
                        if (a.requireBinding().emptyView.visibility == View.VISIBLE) {
                            a.requireBinding().emptyView.hideView()
                        }
                        val adapter = a.mNoteListAdapter
                        // The whole list is replaced, and notifyDataSetChanged rebinds every row
                        // without diffing.
                        adapter.dataList = list
                        adapter.notifyDataSetChanged()
                    }
                    // The summary must be present whenever loading is false; a null value throws
                    // NullPointerException here.
                    val summary = state.reportDataInfo!!
                    val binding = a.requireBinding()
                    val stayTime: CharSequence = formatDuration(summary.stayTime)
                    val stayTimeView = binding.stayTimeView
                    // Builds two-line styled text: the formatted duration in the view's value
                    // colour, then a line separator and a label literal in the label colour.
                    val builder = SpanBuilder()
                    builder.append(stayTime)
                    builder.foregroundColor = stayTimeView.valueColor
                    builder.flush()
                    builder.type = 0
                    builder.pendingText = SpanBuilder.LINE_SEPARATOR
                    builder.append("\u505c\u7559\u65f6\u95f4")
                    builder.foregroundColor = stayTimeView.labelColor
                    // The float label size is truncated by toInt, so 13.7 becomes 13.
                    builder.fontSize = stayTimeView.labelSize.toInt()
                    stayTimeView.text = builder.create()
                    a.requireBinding().mileageView.bind("\u91cc\u7a0b(km)", summary.totalKm)
                    val binding1 = a.requireBinding()
                    // The footprint view shows the string form of reportId, for example 42 becomes
                    // "42".
                    val count = summary.reportId.toString()
                    binding1.footprintView.bind("\u8db3\u8ff9", count)
                }
            }
            else -> {
                val state = value as CalendarState
                if (!state.isLoading) {
                    val a = fragment
                    // When loadAll is true, all scheme dates are replaced through setSchemeDate;
                    // otherwise they go to updateSchemeDate.
                    val reset = state.loadAll
                    val scheme = state.schemeList
                    if (reset) {
                        a.requireBinding().calendarView.setSchemeDate(scheme)
                    } else {
                        a.requireBinding().calendarView.updateSchemeDate(scheme)
                    }
                    val target = state.time
                    // A scroll job starts only when a target time exists. It runs in the
                    // fragment's lifecycleScope, so it is cancelled when that lifecycle is
                    // destroyed.
                    if (target != null) {
                        a.lifecycleScope.launch(block = CalendarScrollJob(target, a, null))
                    }
                }
            }
        }
    }
}
