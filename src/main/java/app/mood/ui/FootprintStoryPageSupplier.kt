/*
 * Returns a value for the footprint map story page chosen by mode: 0 gives the bottom sheet
 * behavior, 1 starts observing the location list for FootprintTrackListCallback mode 2 and returns
 * Unit, and any other mode computes a height.
 */
package app.mood.ui

import androidx.lifecycle.liveData
import app.base.livedata.LiveDataObserverWrapper
import util.AppContext
import app.mood.flow.locationListCollector
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.app.mood.FragmentFootprintMapStoryPage

class FootprintStoryPageSupplier(val page: FragmentFootprintMapStoryPage, val mode: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> return BottomSheetBehavior.from(page.binding.bottomSheetLayout)
            1 -> {
                liveData<List<Any?>> { locationListCollector(this, page.locationViewModel) }
                    .observe(page.viewLifecycleOwner, LiveDataObserverWrapper(FootprintTrackListCallback(page, 2), 4))
                return Unit
            }

            else -> {
                // Screen height minus status bar, navigation bar and a dimension resource in
                // pixels, truncated to Int, e.g. 2400 − 80 − 120 − 300 = 1900.
                return AppContext.screenHeight() - AppContext.statusBarHeight() - AppContext.navigationBarHeight() -
                    page.resources.getDimension(2131166217).toInt()
            }
        }
    }
}
