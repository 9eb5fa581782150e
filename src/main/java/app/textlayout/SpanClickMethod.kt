package app.textlayout

import android.graphics.RectF
import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import app.playservices.AppUtils

/**
 * Touches on a ColoredTextSpan count as link taps. Both down and up are consumed over a span, and
 * only the up logs the span's text through AppUtils.logIfNotEmpty.
 */
class SpanClickMethod : BaseMovementMethod() {
    /**
     * This is only checked for null. While it is null, touches on spans fall through to the base
     * handling.
     */
    var clickListener: Any? = null
    /**
     * The same rect is reused on every touch to hold the touched line's bounds in layout
     * coordinates.
     */
    val hitBounds = RectF()

    override fun initialize(textView: TextView, text: Spannable) {
        // Any selection is cleared when the text is attached.
        Selection.removeSelection(text)
    }

    override fun onTouchEvent(textView: TextView, text: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Subtracting padding and adding scroll turns view coordinates into layout
            // coordinates, so the right line is found in scrolled text.
            val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
            val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
            val layout = textView.layout
            val line = layout.getLineForVertical(y)
            val offsetForHorizontal = layout.getOffsetForHorizontal(line, x.toFloat())
            // The line bounds reject taps past the end of a short line. There,
            // getOffsetForHorizontal still returns the nearest offset and could match a span.
            hitBounds.left = layout.getLineLeft(line)
            hitBounds.top = layout.getLineTop(line).toFloat()
            hitBounds.right = hitBounds.left + layout.getLineWidth(line)
            hitBounds.bottom = layout.getLineBottom(line).toFloat()
            val links = text.getSpans(offsetForHorizontal, offsetForHorizontal, ColoredTextSpan::class.java)
            // Returning true on the down event as well keeps the base method from acting on it.
            if (links.isNotEmpty() && hitBounds.contains(x.toFloat(), y.toFloat()) && clickListener != null) {
                if (action == MotionEvent.ACTION_UP) {
                    // When spans overlap, only the first one returned is used.
                    val link = links[0]
                    val start = text.getSpanStart(link)
                    val end = text.getSpanEnd(link)
                    val linkText = text.subSequence(start, end).toString()
                    AppUtils.logIfNotEmpty(linkText)
                }
                return true
            }
            // A down or up off a span clears the selection before the base method handles the
            // event.
            Selection.removeSelection(text)
        }

        return super.onTouchEvent(textView, text, event)
    }

    companion object {

        @JvmField
        var instance: SpanClickMethod? = null
    }
}
