package pager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.mood.ActivityTikTok
import com.seldevex.app.mood.video.ViewPagerLayoutManager

/**
 * The child-attach listener of ActivityTikTok's paging layout manager, written from its caller:
 * the first page laid out alone starts playing; a page leaving the window is released through the
 * manager's page listener.
 */
class PagerLayoutListener(private val manager: ViewPagerLayoutManager) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        val handler = manager.pageListener ?: return
        if (manager.childCount == 1) {
            ActivityTikTok.playItem(handler.activity, manager.getPosition(view))
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        manager.pageListener?.onPageSelected(manager.getPosition(view))
    }
}
