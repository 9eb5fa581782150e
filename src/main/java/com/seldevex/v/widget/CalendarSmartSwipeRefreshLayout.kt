/*
 * A swipe-to-refresh layout that stops intercepting touches while its first child is a collapsed
 * CalendarLayout, so the calendar receives those gestures instead of a pull-to-refresh.
 */
package com.seldevex.v.widget

import android.content.Context
import android.view.MotionEvent
import com.haibin.calendarview.CalendarLayout
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout

class CalendarSmartSwipeRefreshLayout(context: Context) : MaterialSmoothRefreshLayout(context, null){

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val childAt = getChildAt(0)
        // Any other first child, or an expanded calendar, keeps the default interception.
        if (childAt != null && childAt is CalendarLayout && !childAt.isExpand) {
            return false
        }
        return super.onInterceptTouchEvent(event)
    }

}
