/*
 * Serves as a view callback that, depending on an integer selector, sets up a map view for
 * read-only display, shows a popup list, adds a text item to a lazy list, or fills a text view
 * with release notes. Selector 2 passes a selector 3 instance as the update callback of the text
 * view it adds, so the item is added first and then filled by the else branch.
 */
package app.mood.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.dispatch.ViewActionHandler
import app.ui.widgets.UpdateLogs
import com.sylavia.map.sdk.AppMapView
import com.seldevex.app.mood.dialog.MoodMarkListPopupView

/**
 * Single-argument callback whose behaviour is chosen by [kind].
 */
internal class MapAndDialogActions(
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if selector 0 receives anything but an
                // AppMapView.
                val v = view as AppMapView
                v.showMapText2(true)
                v.disableGestures()
                // Each tap builds a fresh ViewActionHandler with selector 10 and forwards the
                // point and screen coordinates to it.
                v.setOnMapClickListener { point, x, y -> ViewActionHandler(context, 10)(point, x, y) }
            }

            1 -> {
                val list = view as List<Any>
                val activity = context as AppCompatActivity
                MoodMarkListPopupView(activity, list, 0).showPopupWindow()
            }

            2 -> {
                (view as LazyListScope).item {
                    // Selector 3 falls into the else branch, so the created text view is filled
                    // with release notes each time AndroidView runs its update.
                    AndroidView(factory = { AppCompatTextView(it) }, update = MapAndDialogActions(context, 3))
                }
            }

            else -> {
                val tv = view as AppCompatTextView
                // One span builder collects the entries for both versions, so their order in the
                // text follows the order of the calls below.
                val accumulator =
                    com.blankj.utilcode.util.SpanUtils()
                UpdateLogs.buildUpdateLogText(
                    accumulator, context, "2.0.2", arrayOf(
                        "1.修复阿里云盘备份和还原bug",
                        "2.优化轨迹颜色"
                    )
                )
                UpdateLogs.buildUpdateLogText(
                    accumulator, context, "2.0.1", arrayOf(
                        "1.全新界面设计",
                        "2.数据备份支持:",
                        "   阿里云盘,webdav,腾讯cos,阿里oss",
                        "3.新增实验功能:",
                        "   自动判断场景是驾车,行走等,智能省电",
                        "4.日记导出支持pdf",
                        "5.支持gpx文件导入",
                        "6.新增分享功能"
                    )
                )
                // create() turns everything appended so far into one styled CharSequence.
                tv.text = accumulator.create()
            }
        }
    }
}
