/*
 * Adapts the AMap client to LocationManager2: each request rewrites the helper's shared option
 * from the display options and interval, installs a listener that wraps onResult in
 * AMapFixForwarder, then starts the client. Release clears that listener and stops the client, and
 * the same lazily built helper is reused by later requests.
 */
package com.seldevex.app.location

import android.content.Context
import app.location3.DisplayOptions
import app.location3.LocationManager2
import app.location3.AMapFixForwarder
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

class AMapLocationService(context: Context) : LocationManager2 {

    private val helper = lazy { ALocationHelper(context) }

    override fun requestLocation(interval: Int, option: DisplayOptions, onResult: Function1<*, *>) {
        helper.value.also {


            val wifi = option.wifiScan
            val gpsFirst = option.gpsFirst

            val listener = AMapLocationListener { location ->
                AMapFixForwarder(onResult).invoke(location)


            }


            val option = it.option.value

            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

            AMapLocationClientOption.setOpenAlwaysScanWifi(wifi)
            option.isWifiScan = wifi

            option.isGpsFirst = gpsFirst

            // 设置单次精确定位
            option.isSensorEnable = true
            // An interval of 0 asks for a single fix; any other value, negatives included,
            // switches to continuous fixes at that interval.
            if (interval == 0) {
                option.isOnceLocation = true
                option.isOnceLocationLatest = false
            } else {
                option.isOnceLocation = false
                option.isOnceLocationLatest = false

                option.interval = interval.toLong()
            }
            option.isNeedAddress = true
            // The option is pushed to the client before the listener is replaced and the client
            // started.
            it.client.value.setLocationOption(it.option.value)


            // 设置定位监听

            it.callback = listener

            it.client.value.startLocation()


        }
    }

    override fun onRelease() {
        helper.value.also {
            // Clearing the callback first means the helper's listener drops any fix that arrives
            // during or after the stop.
            it.callback = null
            it.client.value.stopLocation()
        }
    }
}
