/*
 * Acts on a result for the tips details preview fragment, according to the mode fixed at
 * construction. Mode 0 treats the argument as the new item list: it dismisses the loading dialog
 * and replaces the adapter's contents. Every other mode ignores the argument and builds up to two
 * guide pages on a GuideBuilder, then shows them over a tinted mask.
 */
package app.callbacks

import android.graphics.Color
import app.common.AppHelpers
import app.map2.LoadingDialogHelper
import com.seldevex.v.ui.details.TripTipsDetailsPreviewFragment
import guide.GuideBuilder
import guide.GuideMargin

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
                val oldSize = adapter.items.size
                // The adapter's existing list is cleared and refilled in place rather than swapped
                // for a new one.
                adapter.items.run { clear(); addAll(items) }
                // Removal is reported with the old size and insertion with the new size. For
                // example, 5 old and 3 new items give remove(0, 5) and then insert(0, 3).
                adapter.notifyItemRangeRemoved(0, oldSize)
                adapter.notifyItemRangeInserted(0, items.size)
            }

            else -> {
                val maskColor = Color.parseColor("#99207f4c")
                val highlight = GuideBuilder(fragment)
                // closed is read here for the first page and again for the second. Each page is
                // added only if closed was false at the moment it was checked.
                val showing = highlight.closed
                val parameters = highlight.pages
                if (!showing) {
                    parameters.add(
                        listOf(
                            TripTipsDetailsPreviewFragment.buildGuideConfig(
                                2131362422,
                                fragment.createTipView(
                                    maskColor, "\u5bfc\u51fa",
                                    "\u5bfc\u51fa\u6570\u636e\uff0c\u652f\u6301markdown\uff0c\u8bed\u96c0\u7b49"
                                )
                            ).params
                        )
                    )
                }
                if (!highlight.closed) {
                    val holder = TripTipsDetailsPreviewFragment.buildGuideConfig(
                        2131362259,
                        fragment.createTipView(
                            maskColor, "\u521b\u5efa\u6e38\u8bb0",
                            "\u4e00\u952e\u751f\u6210\u6e38\u8bb0\uff0c\u53ef\u4ee5\u7f16\u8f91\u548c\u5bfc\u51fa"
                        )
                    )
                    // Only the second page's params get this margin, set before the page is added.
                    val margin = GuideMargin(AppHelpers.dp(0), 0, 0, AppHelpers.dp(6))
                    val parameter = holder.params
                    parameter.margin = margin
                    // Each page is added as a list holding a single params entry.
                    parameters.add(listOf(parameter))
                }
                val backgroundColor = Color.parseColor("#98000000")
                val highlightView = highlight.maskView
                highlightView.setBackgroundColor(backgroundColor)
                highlightView.setInterceptBackPressed(true)
                // show() is called even when neither page was added.
                highlight.show()
            }
        }
    }
}
