package com.seldevex.android.base.loadmore

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The load-more footer: one row at the end of a ConcatAdapter that shows the paging state.
 * States as the callers set them: 0 loading a page, 3 no more pages, 4 loaded (finished by a caller),
 * any other value idle. Written from its callers (app.click.LoadMoreConcatHolder, LoadMoreBinder,
 * app.ui.actions.LambdaDispatcher, app.lambdas.ActionLambda).
 */
class NewLoadMoreAdapter(@JvmField val config: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var state: Int = 0

    var loadState: Int
        get() = state
        set(value) {
            state = value
        }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.gravity = Gravity.CENTER
        text.textSize = 13f
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = when (state) {
            0 -> "加载中..."
            3 -> "没有更多了"
            else -> ""
        }
    }
}

/**
 * Scroll listener of a paged list: when a scroll brings the last row within [threshold] rows of the end and
 * [action] says a page may load, [dispatcher] is called with the list.
 */
class RecyclerViewLoadMoreScroll(@JvmField val threshold: Int) : RecyclerView.OnScrollListener() {
    @JvmField
    var action: (() -> Any?)? = null

    @JvmField
    var dispatcher: ((Any?) -> Any?)? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A layout pass reports (0, 0): only a scroll asks for the next page, as a page in flight would be asked for again.
        if (dx == 0 && dy == 0) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = manager.itemCount
        if (count == 0 || manager.findLastVisibleItemPosition() + threshold < count - 1) return
        if (action?.invoke() == true) {
            dispatcher?.invoke(recyclerView)
        }
    }
}
