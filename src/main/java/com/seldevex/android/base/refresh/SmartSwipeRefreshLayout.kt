/*
 * Extends SwipeRefreshLayout to give its spinner red, orange and green colors and to forward each
 * refresh callback to one OnRefreshingListener. The internal refresh listener is registered in
 * init, registered again in onAttachedToWindow and removed in onDetachedFromWindow, so
 * onRefreshingListener is reached only while that registration is in place. Touch events pass
 * through to the base class unchanged.
 */
package com.seldevex.android.base.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class SmartSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    //预读取距离
    fun setPrefetchDistance(prefetch: Int) {
    }

    companion object {
        /***
         * 默认值
         */
        const val defaultValue = 0
    }

    init {
        val color1 = ContextCompat.getColor(context, android.R.color.holo_red_light)
        val color2 = ContextCompat.getColor(context, android.R.color.holo_orange_dark)
        val color3 = ContextCompat.getColor(context, android.R.color.holo_green_light)
        setColorSchemeColors(color1, color2, color3)
        val viewConfiguration = ViewConfiguration.get(context)
        val sTouchSlop = viewConfiguration.scaledTouchSlop
        setOnRefreshListener { onRefresh() }
    }

    /**
     * Readable from outside but set only through setOnRefreshingListener, which takes a non-null
     * listener, so it can be replaced but never cleared back to null.
     */
    var onRefreshingListener: OnRefreshingListener? = null
        private set

    fun setOnRefreshingListener(listener: OnRefreshingListener) {
        this.onRefreshingListener = listener
    }

    /**
     * With no listener set, the safe call turns a refresh into a no-op.
     */
    private fun onRefresh() {
        onRefreshingListener?.onRefreshing()
    }

    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //按下和移动时读取当前触摸的y
        when (ev?.action) {
            MotionEvent.ACTION_MOVE -> {
                ev?.y
            }

            MotionEvent.ACTION_DOWN -> {
                ev?.y
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Being final, subclasses of this open class cannot drop the re-registration below.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnRefreshListener { onRefresh() }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once detached, refresh gestures no longer reach onRefreshingListener until the layout
        // is attached again.
        setOnRefreshListener(null)
    }
}

/** What a pull on [SmartSwipeRefreshLayout] runs; screens also call it by hand for the first load. */
fun interface OnRefreshingListener {
    /**
     * This is the only abstract member, so a lambda given as an OnRefreshingListener implements
     * it, and onRefresh simply calls it.
     */
    fun onRefreshing()

    fun onRefresh() = onRefreshing()
}
