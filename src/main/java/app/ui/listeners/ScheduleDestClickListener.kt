/*
 * Handles clicks on a destination row. Both kinds vibrate first and then ignore a click within 200
 * ms of the last handled one. Kind 0 parses the stored coordinates and shows a bottom menu of two
 * map apps, each labelled as not installed when missing. The menu gets a CalendarDayClickCallback
 * built from the latitude, longitude, name and 1. Any other kind shows the point in a
 * nearby-address dialog through the fragment's child fragment manager.
 */
package app.ui.listeners

import android.os.SystemClock
import android.view.View
import app.blur.AppUtils
import util.AppContext
import app.html.CalendarDayClickCallback
import app.nearby.GlideImageEngine
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.android.base.popup.BottomListMenu
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.map.core.LocationPoint

/**
 * [代码逻辑说明]
 * 地址列表项点击逻辑：包含【外部地图打开】与【位置弹窗】
 */
class ScheduleDestClickListener(
  val data: ScheduleDestEntity,
  val cell: ItineraryAddressViewHolder,
  val kind: Int
) : View.OnClickListener {

  /**
   * Belongs to one listener instance. The view holder makes new listeners on each bind, so
   * rebinding resets the throttle.
   */
  var lastClickTime = 0L

  override fun onClick(v: View) {
    when (kind) {
      0 -> {
        // 震动反馈
        v.performHapticFeedback(6)
        if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return

        // 解析经纬度坐标
        val loc = LongLat.parse(data.longLat)
        val fragment = cell.fragment

        // 准备地图跳转数据
        val lat = loc.latitude.toString()
        val lng = loc.longitude.toString()
        // Falls back to a fixed label when the address is null or blank, so the map app always
        // gets a name.
        val name = data.address.takeUnless { it.isNullOrBlank() } ?: "终点"

        // 探测已安装的地图 App
        val hasBaidu = AppContext.isAppInstalled("com.baidu.BaiduMap")
        val hasGaode = AppContext.isAppInstalled("com.autonavi.minimap")
        // The menu entries are always shown in the same order, whether or not each app is
        // installed; only the label changes.
        val maps = arrayOf(
          if (hasBaidu) "百度地图" else "百度地图(未安装)",
          if (hasGaode) "高德地图" else "高德地图(未安装)"
        )

        // 展示“打开第三方地图”的快捷菜单
        val menu = BottomListMenu(fragment, maps, CalendarDayClickCallback(fragment, lat, lng, name, 1))
        menu.showPopupWindow()

        lastClickTime = SystemClock.elapsedRealtime()
      }
      else -> {
        // 震动反馈
        v.performHapticFeedback(6)
        if (SystemClock.elapsedRealtime() - lastClickTime < 200L) return

        // 在位置弹窗中展示该地点
        val loc = LongLat.parse(data.longLat)
        val childFragmentManager = cell.fragment.childFragmentManager
        GlideImageEngine.showNearbyAddressDialog(childFragmentManager, LocationPoint(loc.latitude, loc.longitude))

        lastClickTime = SystemClock.elapsedRealtime()
      }
    }
  }
}
