/*
 * A FeedItemBean that sets only feedType VIEWPOINT, leaving the other base arguments at their
 * defaults.
 */
package com.seldevex.v.ui.details

import androidx.annotation.Keep
import app.callbacks.FeedTypeEnum

@Keep
class NullFeedItemBean : FeedItemBean(
    feedType = FeedTypeEnum.VIEWPOINT
)
