/*
 * Handles list results for the footprint map story page by mode. Mode 0 closes the loading dialog
 * and loads map markers from the list, and mode 1 closes it and draws the list as one track group.
 * Other modes take the first entry as the single selection, then refresh the summary.
 */
package app.mood.ui

import com.blankj.utilcode.util.ToastUtils
import app.map2.LoadingDialogHelper
import app.map2.MapAssetUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.seldevex.app.mood.FragmentFootprintMapStoryPage

class FootprintTrackListCallback(val page: FragmentFootprintMapStoryPage, val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(
        protoList: Any?
    ) {
        when (mode) {
            0 -> {
                val list = protoList as List<*>
                LoadingDialogHelper.dismissLoading()
                MapAssetUtils.loadMarkers(
                    page,
                    FootprintMarkerLoader(true, page, list as List<List<Any?>>)
                )
            }

            1 -> {
                val list = protoList as List<*>
                LoadingDialogHelper.dismissLoading()
                // Loading is already dismissed before this test, so an unchecked box still closes
                // the dialog while the result is dropped.
                if (page.binding.trackCheckBox.isChecked) {
                    if (list.isEmpty()) {
                        // With the box checked, an empty result shows only a short toast and
                        // nothing is drawn.
                        ToastUtils.showShort("未查询到轨迹数据")
                    } else {
                        page.lifecycleScope.launch {
                            // the selection is the picked days' track segments (FootNoteLoadAllJob): one group of them, drawn together
                            MapStyleLoader(page, listOf(list as List<List<Any>>), hideOverlay = true, labels = page.showTrackOverlay).load()
                        }
                    }
                }
            }

            else -> {
                val list = protoList as List<*>
                // An empty list leaves the selection text and list as they were, but
                // onSummaryChecked below still runs.
                if (list.isNotEmpty()) {
                    page.binding.selectedText.text =
                        list.first() as CharSequence
                    page.selectionHand.selectData =
                        list.first() as String?
                    page.selectionHand.selectList.clear()
                    page.selectionHand.selectList.add(list.first() as String)
                }
                page.onSummaryChecked()
            }
        }
    }
}
