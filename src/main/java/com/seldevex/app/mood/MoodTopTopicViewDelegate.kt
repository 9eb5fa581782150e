package com.seldevex.app.mood

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.CellType
import cells.CellAdapterModel
import com.blankj.utilcode.util.SizeUtils
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import delegate.CellDelegate

/**
 * The rows of the share card's top topics (MoodShareTempPageThreePreview): each [Payload] as its title
 * and its count.
 */
class MoodTopTopicViewDelegate : CellType() {
    /** One topic: its [title] and how many records name it. */
    data class Payload(val title: String, val count: Int)

    // The row is built in code (createView), not inflated.
    override val layoutId: Int = 0

    override fun createView(parent: ViewGroup): View = TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = SizeUtils.dp2px(8f)
        setPadding(padding, padding, padding, padding)
        textSize = 14f
    }

    override fun createCellView(view: View): CellView<*> = TopicCell(view)

    override fun createDelegate(): CellDelegate = CellDelegate { it is Payload }

    private class TopicCell(view: View) : CellView<Payload>(view) {
        override fun bindItem(i: Int, t: Payload) {
            (itemView as TextView).text = "${t.title}  ${t.count}"
        }
    }
}

/**
 * A cell list adapter over a list the screen fills itself ([mutableList], the adapter's items), to
 * which cell types are added after it is made ([addDelegate]).
 */
class DelegateListAdapter private constructor(
    initial: List<Any?>,
    private val model: CellAdapterModel,
) : SimpleCellDelegateAdapter(model) {
    constructor(initial: List<Any?>) : this(initial, CellAdapterModel())

    init {
        items.addAll(initial)
    }

    /** Shows the items [cellType] matches with its cells. */
    fun addDelegate(cellType: CellType) = model.register(cellType)
}

/** A cell list adapter showing [mutableList], cell types added later (MoodShareTempPageThreePreview). */
fun SimpleCellDelegateAdapter(mutableList: MutableList<Any?>): DelegateListAdapter = DelegateListAdapter(mutableList)

/** The items an adapter shows, as the screen edits them. */
val SimpleCellDelegateAdapter.mutableList: MutableList<Any?> get() = items

// The topic counts of a list of topics (MoodShareTempPage previews), as the previews read them.

/** How many records the topics hold together. */
fun List<MoodTopTopicViewDelegate.Payload>.sum(): Int = sumOf { it.count }

/** The largest topic count, null with no topics. */
fun List<MoodTopTopicViewDelegate.Payload>.maxOrNull(): Int? = maxOfOrNull { it.count }

/** The position of the first topic with [count] records, -1 when none has. */
fun List<MoodTopTopicViewDelegate.Payload>.indexOf(count: Int): Int = indexOfFirst { it.count == count }
