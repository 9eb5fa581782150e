/*
 * Adapts the AMap listener to ALocationHelper by handing each reported location to the helper's
 * current callback, skipping delivery when that callback is null.
 */
package app.location3

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.seldevex.app.location.ALocationHelper

class AMapLocationForwarder(
    private val locationHelper: ALocationHelper
) : AMapLocationListener {

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        locationHelper.callback?.onLocationChanged(amapLocation!!)
    }
}
