package app.collectors

import android.view.HapticFeedbackConstants
import android.view.View
import strings.orDefault
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.seldevex.android.base.popup.BottomListMenu
import com.seldevex.v.ui.cells.ItineraryHotelCellView
import com.seldevex.v.ui.details.ScheduleHotel
import app.blur.AppUtils
import app.bookmark.model.ItineraryItem
import app.html.CalendarDayClickCallback
import app.textlayout.MapNavigator
import util.AppContext

/**
 * A hotel row of the itinerary: offers Baidu and Gaode maps for navigating to the hotel.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 14 of the merged app.collectors.DebouncedClickListener, which is kept out of the build.)
 */
class HotelNavigationMenuClickListener(val target: Any?, val payload: Any?) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
        val hotelCell = target as ItineraryHotelCellView
        val hotel = hotelCell.getItem(hotelCell.absoluteAdapterPosition) as ItineraryItem
        val longLat = (hotel.data as ScheduleHotel).longLat
        // Coordinates are passed on as decimal strings from Double.toString. Branches 17
        // to 19 do the same with MapNavigator.
        val lat = longLat.latitude.toString()
        val lng = longLat.longitude.toString()
        // AppUtils.orDefault supplies a fallback label for the hotel address before it is
        // handed to the menu callback with the coordinates.
        val address = (hotel.data as ScheduleHotel).address.orDefault("终点")
        val frag = payload as Fragment
        // Each label notes whether the map app is installed, but both entries are always
        // offered.
        val baidu = if (AppContext.isInstalled("com.baidu.BaiduMap")) "百度地图" else "百度地图(未安装)"
        val gaode = if (AppContext.isInstalled("com.autonavi.minimap")) "高德地图" else "高德地图(未安装)"
        val menu = BottomListMenu(frag, arrayOf(baidu, gaode), CalendarDayClickCallback(frag, lat, lng, address, 1))
        menu.showPopupWindow()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
