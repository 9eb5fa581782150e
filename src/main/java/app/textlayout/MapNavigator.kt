/*
 * Starts route planning in two external map apps through VIEW intents built from URI schemes. It
 * also offers both apps in a bottom menu whose labels show whether each app's package is
 * installed, and the chosen entry is handled by the MenuOnClickListener given the coordinates.
 * Separately, it loads a city list from a JSON asset on the IO dispatcher and reshapes each
 * province's city list.
 */
package app.textlayout

import util.AppContext
import app.playservices.AppUtils
import app.html.CalendarDayClickCallback as MenuOnClickListener
import com.blankj.utilcode.util.GsonUtils
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.seldevex.android.base.data.City
import com.seldevex.android.base.data.CityBean
import com.seldevex.android.base.popup.BottomListMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MapNavigator {

    fun openAmap(context: Context, latitude: String, longitude: String, name: String) {
        val uriString =
            "amapuri://route/plan/?dlat=$latitude&dlon=$longitude&sourceApplication=travelApp&sname=我的位置&dname=$name&dev=0&t=1"
        val intent = Intent("android.intent.action.VIEW", Uri.parse(uriString))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // setPackage pins the intent to that one app. If the app is not installed, startActivity
        // throws ActivityNotFoundException, which is not caught here.
        intent.setPackage("com.autonavi.minimap")
        context.startActivity(intent)
    }

    //打开百度地图
    fun openBaiduMap(context: Context, latitude: String, longitude: String, name: String) {
        val uriString =
            "baidumap://map/direction?destination=name:$name|latlng:$latitude,$longitude&coord_type=wgs84&mode=transit&src=andr.travel.bag"
        val intent = Intent("android.intent.action.VIEW", Uri.parse(uriString))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Without setPackage, any app registered for this scheme may open it. If no app is
        // registered, startActivity throws ActivityNotFoundException.
        context.startActivity(intent)

    }

    fun showMapChooser(activity: Fragment, latitude: String, longitude: String) {
        val baidu =
            if (AppContext.isAppInstalled("com.baidu.BaiduMap")) "百度地图" else "百度地图(未安装)"
        val gaode =
            if (AppContext.isAppInstalled("com.autonavi.minimap")) "高德地图" else "高德地图(未安装)"
        val list = arrayOf(baidu, gaode)
        // Labels are built in check order, so the first menu entry is the package checked first. A
        // missing app still gets an entry, only with a suffix added.
        BottomListMenu(activity, list, MenuOnClickListener(activity, latitude, longitude, "终点", 1)).showPopupWindow()
    }

    /** The object itself, for callers that reach it as `MapNavigator.instance`. */
    val instance: MapNavigator get() = this

    /** Offers the map apps that can navigate to the point; same as [showMapChooser]. */
    fun openMapNavigation(fragment: Fragment, latitude: String, longitude: String) {
        showMapChooser(fragment, latitude, longitude)
    }

    /**
     * Reading and Gson parsing run on Dispatchers.IO, and the asset is read again on every call.
     */
    suspend fun fetchCityData() = withContext(Dispatchers.IO) {
        val json = AppUtils.readAssetBytes(AppContext.instance, "assets_city.txt")
        return@withContext GsonUtils.getGson().fromJson<CityBean>(
            json.decodeToString(),
            CityBean::class.java
        )
    }


    suspend fun filterCities(): ArrayList<City> {
        val list = fetchCityData()
        // Each province's cityList is replaced in place on the freshly parsed objects. Areas whose
        // names contain 市, taken from all its cities, come first, and the cities follow; null
        // lists count as empty. Example: cities C1 (areas 甲市, 乙区) and C2 (area 丙市) become 甲市, 丙市,
        // C1, C2.
        val newList = list.cities.map { province ->
            val list2 = province.cityList ?: emptyList()
            // 各城市下名称含“市”的区县，接在城市列表之前
            val cityList = list2.map {
                val areaList = it.areaList ?: emptyList()
                return@map areaList.filter { area -> area.name.contains("市") }
            }.flatMap { it } + list2
            province.cityList = ArrayList(cityList)
            return@map province

        }
        return ArrayList(newList)
    }

}
