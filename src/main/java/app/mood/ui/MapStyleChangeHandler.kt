/*
 * Handles callbacks that redraw the story page map. Each constructor fixes mode by its parameter
 * order: page first for the map-style dialog, binding first for the date menu. invoke branches on
 * mode. Both branches clear overlays and rerun the page's date and summary handlers to rebuild the
 * map.
 */
package app.mood.ui

import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import com.seldevex.app.mood.databinding.MoodFragmentStoryPageLayoutBinding
import com.seldevex.app.mood.utils.MapStyleModel

class MapStyleChangeHandler : Function1<Any?, Unit> {
    /**
     * 0: 来自地图风格弹窗回调
     * 1: 来自日期选择菜单回调
     */
    private val mode: Int
    private val binding: MoodFragmentStoryPageLayoutBinding
    private val page: FragmentFootprintMapStoryPage

    /**
     * page-then-binding order selects mode 0.
     */
    constructor(
        page: FragmentFootprintMapStoryPage,
        binding: MoodFragmentStoryPageLayoutBinding,
    ) : super() {
        mode = 0
        this.binding = binding
        this.page = page
    }

    /**
     * binding-then-page order selects mode 1. The signatures differ only in order, so swapping the
     * arguments changes the behaviour.
     */
    constructor(
        binding: MoodFragmentStoryPageLayoutBinding,
        page: FragmentFootprintMapStoryPage,
    ) : super() {
        mode = 1
        this.binding = binding
        this.page = page
    }

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val mapStyleModel = param as MapStyleModel
                val foVData = page.footNoteViewModel.reports.value
                val mapView = binding.mapView
                // The style is applied only once report data exists; the overlay reset and redraw
                // below run either way.
                if (foVData != null) {
                    mapView.showMapText2(mapStyleModel.showMapText)
                    FragmentFootprintMapStoryPage.applyMapStyle(page, mapStyleModel)
                }
                page.needsLazyLoad = true
                mapView.clearOverlays()
                page.onDateChecked()
                page.onSummaryChecked()
            }

            1 -> {
                binding.mapView.clearOverlays()
                (page.trackLayer.value).clear()

                // A null selection leaves the date label empty.
                val date = page.selectionHand.selectData as CharSequence?
                binding.selectDateView.text = date
                page.onSummaryChecked()
                page.onDateChecked()
            }
        }
    }
}
