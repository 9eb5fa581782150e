/*
 * Builds lazily created parts of the trip feed, picking the part by kind. The parts are a
 * sticky-header layout manager, a weather adapter, a header adapter and the panel ViewStub. Any
 * other kind shows the "create note" guide and returns Unit. Callers must cast the Any? result to
 * the type their kind produces.
 */
package app.callbacks

import com.blankj.utilcode.util.SizeUtils

import android.graphics.Color
import android.view.ViewStub
import app.playservices.AppUtils
import com.seldevex.android.base.views.sticky.StickyHeadersLinearLayoutManager
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.R
import com.seldevex.v.ui.details.TripTipsFeedsFragment
import com.seldevex.v.ui.details.adapters.HeaderAdapter
import com.seldevex.v.ui.details.adapters.PlanWeatherAdapter
import factories.BlurShadowPaint
import guide.GuideBuilder
import guide.GuideConfig
import guide.GuideStyles

class FeedsInitLambda(private val fragment: TripTipsFeedsFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> StickyHeadersLinearLayoutManager(fragment.requireActivity())
        1 -> PlanWeatherAdapter(fragment.lifecycle, fragment.travelId, fragment.childFragmentManager)
        // The header adapter is added as an observer of the fragment's lifecycle before it is
        // returned.
        2 -> HeaderAdapter().also { fragment.lifecycle.addObserver(it) }
        // This returns null when the fragment has no view yet.
        3 -> fragment.view?.findViewById<ViewStub>(R.id.panelStub)
        else -> {
            // Shows the "create note" guide only once, and only when a plan exists
            if (AppPreferences.mmkv.decodeBool("key_first_show_create_note_guide", true) && fragment.planId > 0) {
                val builder = GuideBuilder(fragment)
                // The guide page is added only when the builder has no initial state. Otherwise
                // the builder's existing pages are shown.
                if (!builder.hasInitState) {
                    val config = GuideConfig()
                    config.targetId = R.id.editIcon
                    config.layoutId = R.layout.guide_page_01
                    config.shadow = BlurShadowPaint(SizeUtils.dp2px(4f).toFloat(), SizeUtils.dp2px(4f).toFloat(), 6f)
                    config.horizontalPadding = SizeUtils.dp2px(8f).toFloat()
                    config.styleSteps.clear()
                    config.styleSteps.addAll(listOf(GuideStyles.first, GuideStyles.second))
                    builder.pages.add(AppUtils.singletonListOf(config))
                }
                // The mask is half-transparent black.
                builder.maskView.setBackgroundColor(Color.parseColor("#80000000"))
                builder.show()
                // The flag is cleared right after show(), so the guide is skipped on later runs
                // even if it was dismissed at once.
                AppPreferences.putBoolean("key_first_show_create_note_guide", false)
            }
            Unit
        }
    }
}
