package schedule

import com.seldevex.android.base.views.slide.SlideLayout
import slide.SlideListener

/**
 * Keeps track of the open slide rows of one list. Unless [multiOpen], touching a row while another
 * row is open closes the open one instead of sliding.
 */
class ScheduleDelegate(val mode: Int, val multiOpen: Boolean) : SlideListener {

    /** The rows that are open now. */
    @JvmField
    val slideLayouts: MutableList<SlideLayout> = ArrayList()

    @JvmField
    val openedLayouts: MutableList<SlideLayout> = slideLayouts

    fun containsLayout(layout: SlideLayout): Boolean = slideLayouts.contains(layout)

    /** A row may slide when it is open itself or no other row is open; other open rows are closed. */
    fun isSlideAllowed(layout: SlideLayout): Boolean {
        if (multiOpen || slideLayouts.isEmpty() || (slideLayouts.size == 1 && slideLayouts[0] === layout)) {
            return true
        }
        closeAll()
        return false
    }

    fun closeAll() {
        for (layout in ArrayList(slideLayouts)) layout.close()
        slideLayouts.clear()
    }

    override fun canSlide(slideLayout: SlideLayout): Boolean = isSlideAllowed(slideLayout)

    override fun onSlide(slideLayout: SlideLayout, flag: Boolean) {
        if (flag) {
            if (!slideLayouts.contains(slideLayout)) slideLayouts.add(slideLayout)
        } else {
            slideLayouts.remove(slideLayout)
        }
    }
}
