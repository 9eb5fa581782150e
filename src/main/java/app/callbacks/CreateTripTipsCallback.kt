/*
 * Reacts inside the trip-tips editing fragment, with kind choosing the reaction. Kind 0 shows the
 * highlight guide and kind 1 moves the map to a located point. Kinds 2 through 6 reload a day's
 * tips, and any other kind marks a long-pressed point. The reload kinds pass selectPosition + 1 as
 * the day, so position 0 loads day 1; kind 6 takes the day from its argument instead. The
 * argument's type depends on kind and is cast without a check, so a caller that passes the wrong
 * type gets a ClassCastException.
 */
package app.callbacks

import guide.GuideBuilder
import guide.GuideMargin
import android.graphics.Color
import com.amap.api.services.core.LatLonPoint
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import dimens.dp
import app.map2.launchInLifecycle
import app.map2.LoadingDialogHelper

internal class CreateTripTipsCallback(
    private val fragment: CreateOrEditTripTipsFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // 依次高亮“添加地点”、“预览导出”和地图三个引导步骤
            val colorOverlay = Color.parseColor("#99207f4c")
            val highlightPro = GuideBuilder(fragment)
            val steps = highlightPro.pages
            // closed is checked before each step, so nothing is added to a guide that is already
            // closed, but show() still runs at the end.
            if (!highlightPro.closed) {
                // Every page gets a one-element list, so each page carries a single highlight.
                steps.add(listOf(CreateOrEditTripTipsFragment.createGuide(
                    fragment.binding.btnAddPlace,
                    fragment.createTipView(colorOverlay, "添加地点", "快速浏览并添加地点到地图")
                ).params))
            }
            if (!highlightPro.closed) {
                steps.add(listOf(CreateOrEditTripTipsFragment.createGuide(
                    fragment.binding.btnPreviewExport,
                    fragment.createTipView(colorOverlay, "预览导出", "导出数据，一键生成游记")
                ).params))
            }
            if (!highlightPro.closed) {
                val mapBuilder = CreateOrEditTripTipsFragment.createGuide(
                    fragment.binding.mapContainer,
                    fragment.createTipView(colorOverlay, "地图", "长按地图快速添加地点")
                )
                // Only the map step gets a margin: dp(6) as its last value and zero for the other
                // three.
                val margin = GuideMargin(dp(0), 0, 0, dp(6))
                val mapParameter = mapBuilder.params
                mapParameter.margin = margin
                steps.add(listOf(mapParameter))
            }
            val maskColor = Color.parseColor("#98000000")
            val maskView = highlightPro.maskView
            maskView.setBackgroundColor(maskColor)
            // The mask view is set to intercept back presses while the guide is up.
            maskView.setInterceptBackPressed(true)
            highlightPro.show()
            Unit
        }

        1 -> {
            // 定位结果：成功时把地图移动到该位置
            val point = (p1 as Result<LatLonPoint?>).getOrNull()
            if (point != null) {
                fragment.binding.mapView.smoothMoveToLatLng(LocationPoint(point.latitude, point.longitude))
            }
            Unit
        }

        2 -> {
            val travelId = fragment.travelId
            fragment.loadTripTips(fragment.selectionHand.selectPosition + 1, travelId, "")
            // The loading dialog is dismissed only after the reload call returns.
            LoadingDialogHelper.dismissLoading()
            Unit
        }

        3 -> {
            val adapter = fragment.mAdapter
            // All current items are marked as changed before the selected day is reloaded.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            val travelId = fragment.travelId
            fragment.loadTripTips(fragment.selectionHand.selectPosition + 1, travelId, "")
            Unit
        }

        4 -> {
            // A false argument does nothing, and an argument that is not a Boolean throws.
            if (p1 as Boolean) {
                val travelId = fragment.travelId
                fragment.loadTripTips(fragment.selectionHand.selectPosition + 1, travelId, "")
            }
            Unit
        }

        5 -> {
            // Unlike kinds 2 to 4, this reload runs inside launchInLifecycle on the fragment.
            fragment.launchInLifecycle {
                fragment.loadTripTips(fragment.selectionHand.selectPosition + 1, fragment.travelId, "")
            }
            Unit
        }

        6 -> {
            // The argument is used as the day as it is, without the +1 the other reload kinds add.
            fragment.loadTripTips(p1 as Int, fragment.travelId, "")
            Unit
        }

        else -> {
            // 长按地图：震动反馈后在该位置添加地点
            val point = p1 as LocationPoint
            fragment.binding.contentLayout.performHapticFeedback(6)
            fragment.showPoiMarker(null, point)
            Unit
        }
    }
}
