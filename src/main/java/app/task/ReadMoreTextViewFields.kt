package app.task

import kr.co.prnd.readmore.ReadMoreTextView
import java.lang.reflect.Field

/*
 * The fields of kr.co.prnd's ReadMoreTextView that its own "cut the text to fit the label" step reads and
 * writes. The library keeps them private; DispatchRunnable (kind 1) holds a copy of that step and reaches
 * them here, by the names the library gives them.
 */

private fun readMoreField(name: String): Field =
    ReadMoreTextView::class.java.getDeclaredField(name).apply { isAccessible = true }

/** How many lines show while collapsed. */
internal val ReadMoreTextView.readMoreMaxLine: Int
    get() = readMoreField("readMoreMaxLine").getInt(this)

/** The label added after the cut text. */
internal val ReadMoreTextView.readMoreText: String
    get() = readMoreField("readMoreText").get(this) as String

internal val ReadMoreTextView.readMoreColor: Int
    get() = readMoreField("readMoreColor").getInt(this)

/** The whole text, as it was before the cut. */
internal var ReadMoreTextView.originalText: CharSequence
    get() = readMoreField("originalText").get(this) as CharSequence
    set(value) = readMoreField("originalText").set(this, value)

/** The cut text with the label, as shown while collapsed. */
internal var ReadMoreTextView.collapseText: CharSequence?
    get() = readMoreField("collapseText").get(this) as CharSequence?
    set(value) = readMoreField("collapseText").set(this, value)
