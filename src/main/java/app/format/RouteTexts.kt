package app.format

import formatting.BoxingHelper

/** A route leg's duration for its bubble and chip (BoxingHelper.formatDuration). */
fun Long.secondsToDurationText(): String = BoxingHelper.formatDuration(this)

/** A route's distance in metres, as metres or kilometres (BoxingHelper.formatDistance). */
fun Double.meterToKmText(): String = BoxingHelper.formatDistance(this)
