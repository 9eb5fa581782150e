/*
 * A SummaryFeedItem cell built with no view; its constructor is protected and bindItem throws
 * NullPointerException.
 */
package com.seldevex.v.ui.details.template

import com.seldevex.libs.adapter.CellView
import com.seldevex.v.ui.details.SummaryFeedItem

class ShareCellView protected constructor():CellView<SummaryFeedItem>(null){
    override fun bindItem(position: Int, feed: SummaryFeedItem) {
        throw NullPointerException()
    }
}
