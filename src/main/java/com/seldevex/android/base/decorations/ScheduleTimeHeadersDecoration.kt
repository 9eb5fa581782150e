/*
 * Draws bold text labels above RecyclerView items, one per distinct label, each keyed by the
 * adapter position where that label first occurs in the constructor's list. The init block builds
 * a StaticLayout for each such position. getItemOffsets reserves top space above those items.
 * onDraw walks the visible children, draws each one's label through drawHeader, and then, if the
 * topmost visible item has no label of its own, draws the nearest earlier label at that item. In
 * right-to-left layouts the canvas is shifted to the right edge for the whole pass.
 */
package com.seldevex.android.base.decorations

import com.blankj.utilcode.util.LogUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.android.base.R
import app.playservices.AppUtils.createLazy
import dimens.Dimens as DensityUtils

class ScheduleTimeHeadersDecoration(
    context: Context,
    text: ArrayList<Spannable>
) : RecyclerView.ItemDecoration() {
    /**
     * Fixed at false, so the sticky adjustment in drawHeader never runs.
     */
    private val stickyHeaders = false

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * headerWidth.value is the wrap width of every label layout and the width of the column moved
     * to the right edge in RTL.
     */
    private val headerWidth = createLazy {
        DensityUtils.dpToPx(54f)
    }
    private val bottomPadding = DensityUtils.dpToPx(16f)
    private val headerLayouts: Map<Int, StaticLayout>

    init {
        textPaint.apply {
            textSize = context.resources.getDimension(2131167847)
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            color = ContextCompat.getColor(context, R.color.text_on_background_high)
        }
        // Duplicate labels keep only their first index, e.g. ["9 AM", "9 AM", "10 AM"] yields keys
        // 0 and 2.
        headerLayouts = text
            .mapIndexed { i, spannable -> i to spannable }
            .distinctBy { it.second.toString() }
            .associate {
                val (index, text1) = it
                val builder = SpannableStringBuilder().append(text1)
                val alignment = Layout.Alignment.ALIGN_NORMAL
                val staticLayout = StaticLayout.Builder.obtain(
                    builder,
                    0,
                    builder.length,
                    textPaint,
                    headerWidth.value
                )
                    .setAlignment(alignment)
                    .setLineSpacing(0f, 1f)
                    .setIncludePad(false)
                    .build()
                index to staticLayout
            }
        val paint = Paint()
        paint.color = Color.WHITE
        paint.setShadowLayer(3f, 0f, 2f, Color.LTGRAY)
    }

    private fun drawHeader(
        c: Canvas,
        child: View,
        headerLayout: StaticLayout,
        alpha: Float,
        isSticky: Boolean
    ) {
        // child.y includes any translation, so labels follow items while they animate.
        var top = child.y.toInt()
        val bottom = child.y.toInt() + child.height

        if (stickyHeaders && isSticky) {
            // Taking the smaller value lifts the label so it ends bottomPadding above the child's
            // bottom, never lower than the child's top.
            top = (bottom - headerLayout.height - bottomPadding).coerceAtMost(top)
        }

        // Maps the 0 to 1 alpha onto 0 to 255, e.g. 0.5 gives 127.
        textPaint.alpha = (255 * alpha).toInt()
        // Draw the header text
        val offsetY: Float = top.toFloat() - DensityUtils.dpToPx(35f)
        val offsetX: Float = DensityUtils.dpToPx(26f).toFloat()
        // The label is drawn 35 dp above the child's top and 26 dp in from the left, inside the
        // gap that getItemOffsets reserves.
        c.withTranslation(offsetX, offsetY) {
            headerLayout.draw(this)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // A labelled item gets 30 dp above it at position 0 and 60 dp elsewhere; unlabelled items
        // get none.
        outRect.top = headerLayouts[position]?.let {
            if (position > 0) {
                DensityUtils.dpToPx(60f)
            } else {
                DensityUtils.dpToPx(30f)
            }
        } ?: 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing to draw without labels or attached children.
        if (headerLayouts.isEmpty() || parent.childCount == 0) return

        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (isRtl) {
            c.save()
            // Moves the label column to the right edge; the matching restore comes at the end of
            // onDraw.
            c.translate((parent.width - headerWidth.value).toFloat(), 0f)
        }

        val topPadding = parent.paddingTop

        // Track the topmost visible item position for sticky headers
        var topItemPosition =
            Int.MAX_VALUE
        // Stays -1 unless some visible child has its own label.
        var lastHeaderPosition = -1
        var hadStickyHeader = false

        var topChild: View? = null

        // First pass: Draw the headers of all visible items
        for (i in parent.childCount - 1 downTo -1 + 1) {
            // The loop walks from the last child down to index 0, since -1 + 1 is 0; e.g. 4
            // children are visited as 3, 2, 1, 0.
            val child = parent.getChildAt(i)
            if (child == null) {
                val message =
                    "View is null. Index: $i, childCount: ${parent.childCount},|RecyclerView.State: $state".trimIndent()
                // A missing child is logged at warning level and skipped.
                LogUtils.log(LogUtils.W, LogUtils.getConfig().globalTag, message)
                continue
            }
            // Skip invisible views
            if (child.y > parent.height || child.y + child.height < 0) {
                // Skips children lying wholly below or above the list's bounds.
                continue
            }

            val position = parent.getChildAdapterPosition(child)
            // Negative positions mean the child is not bound to the adapter.
            if (position < 0) continue

            // Remember the topmost visible item
            if (position < topItemPosition) {
                // Keeps the smallest adapter position seen, which is taken as the topmost item.
                topItemPosition = position
                topChild = child
            }

            // If this position has a header, draw it.
            headerLayouts[position]?.let { layout ->
                drawHeader(
                    c,
                    child,
                    layout,
                    child.alpha,
                    hadStickyHeader
                )
                lastHeaderPosition = position
                // hadStickyHeader records whether the previously visited child had a label; the
                // next drawHeader call receives it as isSticky.
                hadStickyHeader = true
            } ?: run {
                hadStickyHeader = false
            }
        }
        // Second pass: Draw sticky header if needed
        var drawStickyHeader = (topChild != null) && (topItemPosition != lastHeaderPosition)

        // The nearest earlier label is drawn only when the topmost visible item has no label of
        // its own.
        if (drawStickyHeader) {
            // Keys follow ascending index order, so reversing and taking the first key below
            // topItemPosition finds the nearest earlier label, e.g. keys 0, 2, 5 with top 4 give
            // 2.
            val stickyHeader = headerLayouts.keys.reversed()
                .firstOrNull { it < topItemPosition }
                ?.let { headerLayouts[it] }
            // If no earlier label exists, nothing is drawn; otherwise it is drawn at full opacity
            // at the topmost child.
            stickyHeader?.let { header ->
                drawHeader(
                    c,
                    topChild!!,
                    header,
                    1F,
                    (lastHeaderPosition - topItemPosition == 1)
                )
            }
        }
        if (isRtl) {
            // Pairs with the save done for RTL above.
            c.restore()
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Headers are drawn in onDraw
    }
}
