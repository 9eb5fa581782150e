package app.decoration

import android.content.Context
import android.text.SpannableStringBuilder

/**
 * Style of the rounded tag spans on the details preview: corner radius in px, horizontal padding
 * read from a dimension resource, and the builder the tags are appended to.
 */
class SpaceItemDecoration(val context: Context?, val spanRadius: Int, paddingRes: Int) {
    val spanPadding: Int = context?.resources?.getDimensionPixelSize(paddingRes) ?: 0

    var spanStringBuilder = SpannableStringBuilder()
}
