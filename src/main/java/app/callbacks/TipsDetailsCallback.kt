package app.callbacks

import android.graphics.Color
import app.common.AppHelpers
import app.map2.LoadingDialogHelper
import com.seldevex.v.ui.details.TripTipsDetailsPreviewFragment

// Mode 0 fills the tips list; any other mode shows the feature guide highlights
class TipsDetailsCallback(
    private val fragment: TripTipsDetailsPreviewFragment,
    private val mode: Int
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<Any>
                LoadingDialogHelper.dismiss()
                val adapter = fragment.mAdapter
                adapter.items = items
                // The range insert from 0 relies on the items being replaced wholesale by the new
                // list.
                adapter.notifyItemRangeInserted(0, items.size)
            }

            else -> {
                // Color.parseColor reads #AARRGGBB, so both this mask color and the later
                // background color are partly transparent.
                val maskColor = Color.parseColor("#99207f4c")
                val highlight = Z1.b(fragment)
                val showing = highlight.f
                val parameters = highlight.c
                if (!showing) {
                    parameters.add(
                        d1.a_2.A(
                            TripTipsDetailsPreviewFragment.createHighlight(
                                2131362422,
                                fragment.createTipView(
                                    maskColor, "\u5bfc\u51fa",
                                    "\u5bfc\u51fa\u6570\u636e\uff0c\u652f\u6301markdown\uff0c\u8bed\u96c0\u7b49"
                                )
                            ).b as a2.c_2
                        )
                    )
                }
                if (!highlight.f) {
                    val holder = TripTipsDetailsPreviewFragment.createHighlight(
                        2131362259,
                        fragment.createTipView(
                            maskColor, "\u521b\u5efa\u6e38\u8bb0",
                            "\u4e00\u952e\u751f\u6210\u6e38\u8bb0\uff0c\u53ef\u4ee5\u7f16\u8f91\u548c\u5bfc\u51fa"
                        )
                    )
                    // Only the second tip gets this margin, set on its parameter before it is
                    // added; the first is added without one.
                    val margin = a2.d_2(AppHelpers.dp(0), 0, 0, AppHelpers.dp(6))
                    val parameter = holder.b as a2.c_2
                    parameter.i = margin
                    parameters.add(d1.a_2.A(parameter))
                }
                val backgroundColor = Color.parseColor("#98000000")
                val highlightView = highlight.e
                highlightView.setBackgroundColor(backgroundColor)
                highlightView.`setInterceptBackPressed$highlight_pro_release`(true)
                highlight.a()
            }
        }
    }
}
