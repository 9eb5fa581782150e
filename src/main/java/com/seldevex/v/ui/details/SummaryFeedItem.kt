/*
 * One day's summary row for the share preview. It is a feed item of type HOTEL, keyed by its day,
 * which defaults to "0".
 */
package com.seldevex.v.ui.details

import androidx.annotation.Keep
import app.callbacks.FeedTypeEnum

@Keep
class SummaryFeedItem(
    var days: CharSequence,
    var content: CharSequence,
    var city: String? = null,
    var route: String = "",
    var showIcon: Boolean=false,
    day:String="0",
    var remarks: CharSequence ="",
) : FeedItemBean(day = day,feedType = FeedTypeEnum.HOTEL)
