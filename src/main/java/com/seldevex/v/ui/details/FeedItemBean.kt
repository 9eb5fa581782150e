/*
 * Common base for feed entries: identifiers, a day string defaulting to "0" and an optional
 * location. The constructor's feedType, title and date values are copied into the mutable
 * typeEnum, name and sortDate, so subclasses pass them by name. @Keep keeps the class and its
 * members through code shrinking.
 */
package com.seldevex.v.ui.details

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.seldevex.datasource.remote.bean.LongLat
import app.callbacks.FeedTypeEnum

@Keep
@StabilityInferred(parameters = 0)
abstract class FeedItemBean(
  var id: Long = 0,
  var sid: Long = 0,
  var day: String = "0",
  var location: LongLat? = null,
  feedType: FeedTypeEnum,
  title: String = "",
  date: String = ""
) {
  var typeEnum: FeedTypeEnum = feedType
  var name: String = title
  var sortDate: String = date
}
