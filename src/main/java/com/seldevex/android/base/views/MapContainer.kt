package com.seldevex.android.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView

/**
 * Holds a map inside a scrolling page: while a finger is on the map, the page does not take the
 * gesture, so the map can be panned and zoomed. Written from its callers (PreviewMapviewCellView,
 * TripTipsDetailsPreviewFragment).
 */
class MapContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var scrollView: NestedScrollView? = null

    fun setNestedScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> scrollView?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scrollView?.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
