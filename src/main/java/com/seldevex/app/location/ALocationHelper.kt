/*
 * Lazily builds one AMap location client and its option object per helper; the client's listener
 * forwards every fix to whatever callback is currently set, so callers can swap or clear it at any
 * time.
 */
package com.seldevex.app.location

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

class ALocationHelper(context: Context) {
    var callback: AMapLocationListener? = null
    val client = lazy {
        AMapLocationClient(context).also {
            it.setLocationListener { location ->
                callback?.onLocationChanged(location)
            }
        }
    }
    val option = lazy {
        AMapLocationClientOption()
    }
}
