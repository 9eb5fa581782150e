/*
 * Forwards RecyclerView range notifications as RangeChangeTask instances run on the main thread
 * through ThreadUtils, tagging each with its change kind.
 */
package com.seldevex.app.mood.event

import com.blankj.utilcode.util.ThreadUtils

import androidx.recyclerview.widget.RecyclerView
import observers.RangeChangeTask

// The last argument of RangeChangeTask is the change kind: 0 insert, 1 change, 2 remove.
class NoteEventAdapterDataObserver : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        super.onChanged()
        throw NullPointerException()
    }

    /**
     * The payload overload is not overridden, and its base implementation calls this one, so
     * payload changes arrive here too.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        ThreadUtils.runOnUiThread(
            RangeChangeTask(
                itemCount, positionStart, 1
            )
        )
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        ThreadUtils.runOnUiThread(
            RangeChangeTask(
                itemCount, positionStart, 0
            )
        )
    }

    /**
     * Count goes before start, so removing 3 items from position 5 yields RangeChangeTask(3, 5,
     * 2).
     */
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        ThreadUtils.runOnUiThread(
            RangeChangeTask(
                itemCount, positionStart, 2
            )
        )
    }

}
