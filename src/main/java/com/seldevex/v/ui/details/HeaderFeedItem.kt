/*
 * A header feed entry holding day range, content, city, route, remarks and an icon flag. It always
 * reports the HOTEL feed type and forwards only day to FeedItemBean, so id and sid stay 0 and
 * location stays null unless they are set later.
 */
package com.seldevex.v.ui.details

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import app.callbacks.FeedTypeEnum

@Keep
@StabilityInferred(parameters = 0)
class HeaderFeedItem(
  var days: CharSequence,
  var content: CharSequence,
  var city: String? = null,
  var route: String = "",
  var showIcon: Boolean = false,
  day: String = "0",
  var remarks: CharSequence = ""
) : FeedItemBean(day = day, feedType = FeedTypeEnum.HOTEL)
