package app.html

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.compose.foundation.clickable
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.app.mood.vm.MonthDataVO

/**
 * One object standing for several small callbacks, picked by [kind]:
 * 1, a row of the "open in a map app" menu: (fragment, latitude, longitude, place name); the
 * clicked position 0 starts Baidu Maps' route to the place, 1 Amap's;
 * 2, the cells of a month grid: (month, view model, day click, selected date);
 * any other kind forwards its argument to [a], a one-argument function.
 */
class CalendarDayClickCallback(
    val a: Any?,
    val b: Any?,
    val c: Any?,
    val d: Any?,
    val kind: Int
) : (Any?) -> Unit, (Any?, Any?) -> Unit {

    /** A menu row was clicked: [position] is the row, [label] unused. */
    override fun invoke(position: Any?, label: Any?) {
        if (kind != 1) {
            invoke(position)
            return
        }
        val fragment = a as Fragment
        val lat = b as String
        val lng = c as String
        val name = (d as String).replace("&", "%26").replace("#", "%23").replace("|", "%7C")
        val uri = if (position == 0) {
            "baidumap://map/direction?destination=latlng:$lat,$lng|name:$name&coord_type=gcj02&mode=driving"
        } else {
            "amapuri://route/plan/?dlat=$lat&dlon=$lng&dname=$name&dev=0&t=0"
        }
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: Exception) {
            ToastUtils.showShort("未安装该地图应用")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> {
                val scope = p1 as LazyGridScope
                val month = a as MonthDataVO
                val onDayClick = c as (Any?) -> Any?
                val selected = d as State<String>
                scope.items(month.days.size) { index ->
                    val day = month.days[index]
                    val isSelected = selected.value == day.day
                    androidx.compose.material3.Text(
                        text = day.day,
                        modifier = androidx.compose.ui.Modifier.clickable { onDayClick(day.time) },
                        color = if (isSelected) androidx.compose.ui.graphics.Color.Red
                        else androidx.compose.ui.graphics.Color.Unspecified
                    )
                }
            }
            else -> (a as? (Any?) -> Any?)?.invoke(p1)
        }
    }
}
