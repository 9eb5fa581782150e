/*
 * Passes a long-pressed position to onClick as a LocationPoint. A null LatLng throws a
 * NullPointerException at the !! operator.
 */
package app.map.amap

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.seldevex.map.core.LocationPoint

class MapLongClickAdapter(private val onClick: (LocationPoint) -> Unit) :
    AMap.OnMapLongClickListener {

    override fun onMapLongClick(lng: LatLng?) {
        onClick.invoke(LocationPoint(lng?.latitude!!, lng.longitude))
    }

}
