package com.seldevex.v.ui.details

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.v.R
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: the details screen's share entry opens the long-image preview with one row per day of the guide. */
@RunWith(RobolectricTestRunner::class)
class ShareGuideImageTest {
    @Test
    fun sharePreviewShowsDays() {
        val crashes = AppHost.startCatchingCrashes()
        val activity = openGuideFeed(9501L, "Lhasa guide", "u-share", "91.1,29.6", "拉萨")
        val feed = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        AppHost.await { crashes.firstOrNull()?.let { throw it }; feed.adapter?.itemCount?.takeIf { it > 0 } }
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_share, 0)
        AppHost.await {
            crashes.firstOrNull()?.let { throw it }
            activity.window.decorView.findViewById<RecyclerView>(R.id.shareList)?.adapter?.itemCount?.takeIf { it == 2 }
        }
    }
}
