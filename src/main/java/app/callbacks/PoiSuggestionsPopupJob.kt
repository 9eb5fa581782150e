/*
 * Looks up points of interest near a location and shows them in a bottom popup. run must be called
 * from a coroutine. A loading dialog covers the search, and an optional given item is placed first
 * in the list. The popup's item handler and dismiss handler are built from the fragment and the
 * point.
 */
package app.callbacks

import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.popup.SuggestionsPoiBottomPopup
import app.mood.callbacks.DispatchingLambda
import app.map2.LoadingDialogHelper
import app.map.amap.PoiRepository
import app.ui.actions.LambdaDispatcher

class PoiSuggestionsPopupJob(
    private val fragment: CreateOrEditTripTipsFragment,
    private val point: LocationPoint,
    private val item: PoiInfoItem?,
) {
    suspend fun run() {
        val host = fragment
        LoadingDialogHelper.showFragmentLoading(host)
        val categories = try {
            PoiRepository.get().searchNearby(
            "",
            "汽车服务|汽车销售|汽车维修|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|室内设施|通行设施",
            point,
            host.requireContext(),
            1,
            1000,
        )
        } finally {
            // This sits in finally so the loading dialog closes even when the search throws; the
            // exception then propagates and no popup appears.
            LoadingDialogHelper.dismissLoading()
        }
        if (item != null) {
            // Index 0 puts the given item ahead of every search result; the returned list must be
            // mutable for this add.
            categories.add(0, item)
        }
        SuggestionsPoiBottomPopup(
            host.requireContext(),
            categories,
            LambdaDispatcher(host, point, 29),
        ).also { suggestionsPoiBottomPopup ->
            suggestionsPoiBottomPopup.showPopupWindow()
            // The dismiss callback is attached only after showPopupWindow has returned.
            suggestionsPoiBottomPopup.dismissCallback = DispatchingLambda(host, point, 22) as () -> Unit
        }
    }
}
