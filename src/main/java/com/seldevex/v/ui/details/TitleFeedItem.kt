/*
 * A title row in the feed, of type OTHER. Two rows are equal exactly when their titles are equal,
 * and the hash comes from the title alone.
 */
package com.seldevex.v.ui.details

import androidx.annotation.Keep

@Keep
class TitleFeedItem(
    val title: CharSequence,
) : FeedItemBean(feedType = app.callbacks.FeedTypeEnum.OTHER) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleFeedItem) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
