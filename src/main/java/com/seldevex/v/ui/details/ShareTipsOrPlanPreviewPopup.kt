/*
 * A centered popup that previews a share template for a trip's tips or plan. The template
 * component is built on first use and set as the content in init. onViewCreated then fills it with
 * the title, the header and the list's SummaryFeedItem entries. The popup closes on an outside
 * touch and scales in and out from the center.
 */
package com.seldevex.v.ui.details

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import razerdp.util.animation.ScaleConfig
import razerdp.basepopup.BasePopupWindow
import app.travel.schedule.ListHeader
import com.seldevex.v.ui.details.template.ShareTemplateOneComponent
import com.blankj.utilcode.util.ScreenUtils
import razerdp.util.animation.AnimationHelper

class ShareTipsOrPlanPreviewPopup(
    fragment: Fragment,
    private val title: CharSequence,
    val listData: ArrayList<*>?,
    private val headerData: ListHeader?
) : BasePopupWindow(fragment) {

    /**
     * With PUBLICATION, racing threads may each build a component, but every reader sees the first
     * one stored.
     */
    private val contentLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ShareTemplateOneComponent(context)
    }

    // The shared preset is reused with its duration set to 300 ms
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER.apply { duration = 300L }).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER.apply { duration = 300L }).toDismiss()
    }

    init {
        setContentView(contentLazy.value.templateView)
        setPopupGravity(Gravity.CENTER)
        setOutSideTouchable(true)
        val pageHeight = ScreenUtils.getScreenHeight()
        // If the screen height reads as zero, the height is not set and the popup keeps its
        // default height.
        if (pageHeight != 0) {
            setHeight(pageHeight)
        }
    }

    override fun onViewCreated(contentView: View) {
        // The template shows this popup's header (the feed's ListHeader).
        contentLazy.value.apply {
            setTitle(title)
            setHeaderData(this@ShareTipsOrPlanPreviewPopup.headerData)
            // A null list becomes an empty one, and entries of any other type are dropped.
            setListData(listData.orEmpty().filterIsInstance<SummaryFeedItem>())
        }
    }

}
