/*
 * Card text for a map: an address plus a styled, spannable info line.
 */
package app.mood.flow

import android.text.SpannableStringBuilder

class MapCardContent(
    city: String?,
    val address: String,
    val info: SpannableStringBuilder
)
