/*
 * Holds two lazily created singletons and converts between HTML and text, cutting each result at
 * its first newline.
 */
@file:JvmName("HtmlUtilsKt")
package app.ui.outline

import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.glide.SingletonProvider

private val initEventBus = lazy(
    SingletonProvider(10)
)

@JvmField
val lazyHtmlHelper = lazy(
    SingletonProvider(11)
)

fun String.htmlToTrimmedText(): CharSequence {
    val source = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

    var index = source.indexOf("\n")

    // Compact mode turns "<p>a</p><p>b</p>" into "a\nb", which returns "a". The check is index >
    // 0, so a result that starts with a newline is returned whole.
    return if (index > 0) {
        source.subSequence(0, index)
    } else {
        source
    }
}

fun Spanned.spannedToHtml(): String {
    val source = HtmlCompat.toHtml(this, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)

    val index = source.indexOf("\n")
    if (index < 0) {
        return source
    }

    return "$source".subSequence(0, index).toString()
}
