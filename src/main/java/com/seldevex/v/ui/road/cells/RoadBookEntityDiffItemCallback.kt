/*
 * Tells DiffUtil that two road-book entries are the same book when their bookId matches, and
 * unchanged when they compare equal.
 */
package com.seldevex.v.ui.road.cells

import androidx.recyclerview.widget.DiffUtil
import com.seldevex.datasource.local.entities.RoadBookEntity

class RoadBookEntityDiffItemCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Every item must be a RoadBookEntity, or the cast throws ClassCastException.
        return (oldItem as RoadBookEntity).bookId == (newItem as RoadBookEntity).bookId
    }


    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as RoadBookEntity) == (newItem as RoadBookEntity)
    }
}
