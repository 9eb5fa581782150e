/*
 * Callback that branches on type: type 0 receives the ready map view, and any other type treats
 * its argument as a title string to select.
 */
package app.mood.ui2

import app.map2.LoadingDialogHelper
import app.playservices.AppUtils
import com.sylavia.map.sdk.AppMapView
import com.seldevex.app.mood.vm.FootMarkViewModel

class MapCallback(private val type:Int, private val viewModel:FootMarkViewModel):Function1<Any, Unit> {
    override fun invoke(p1:Any) {
        when (type) {
            0 -> {
                val v = p1 as AppMapView
                // A trackId of 0 or less means no track, so the loading dialog and update are
                // skipped, but the marker listener below is still set.
                if (viewModel.trackId > 0L) {
                    LoadingDialogHelper.showLoadingDelayed(
                        AppUtils.getApp(),
                        500L
                    )
                    viewModel.launchTrackUpdate(
                        viewModel.trackId
                    )
                }
                v.setOnMarkerClickListener(
                    PendingPointDeleteClick(viewModel)
                )
            }
            else -> {
                viewModel.selectTitle(p1 as String)
            }
        }
    }
}
