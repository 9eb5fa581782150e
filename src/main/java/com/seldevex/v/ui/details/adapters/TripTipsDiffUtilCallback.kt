/*
 * Tells a DiffUtil-driven list how to match and compare a mixed list of title rows, feed entries
 * and headers. Items of different types never match, and a changed header is sent with a payload
 * rather than as a plain rebind.
 */
package com.seldevex.v.ui.details.adapters

import androidx.recyclerview.widget.DiffUtil
import app.travel.schedule.ListHeader
import com.seldevex.v.ui.details.FeedItemBean
import com.seldevex.v.ui.details.TitleFeedItem

class TripTipsDiffUtilCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is TitleFeedItem && newItem is TitleFeedItem) {
            // Titles are matched by their text only, so two CharSequences with the same characters
            // but different styling count as the same item.
            return oldItem.title.toString() == newItem.title.toString()
        } else if (oldItem is FeedItemBean && newItem is FeedItemBean) {
            return oldItem.id == newItem.id
        } else if (oldItem is ListHeader && newItem is ListHeader) {
            // Headers match by plan id, so two headers that both lack a plan give null on each
            // side and count as the same item.
            return oldItem.tripPlan?.planId == newItem.tripPlan?.planId
        }
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is TitleFeedItem && newItem is TitleFeedItem) {
            return oldItem == newItem
        } else if (oldItem is FeedItemBean && newItem is FeedItemBean) {
            return oldItem == newItem
        } else if (oldItem is ListHeader && newItem is ListHeader) {
            return oldItem == newItem
        }
        return false
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        if (oldItem is ListHeader && newItem is ListHeader) {
            return "header"
        }
        return super.getChangePayload(oldItem, newItem)
    }
}
