/*
 * Builds a new AMapLocationClientOption on each call, set to high-accuracy mode with address
 * lookup and cached results allowed, and with sensors turned off.
 */
package app.location3

import com.amap.api.location.AMapLocationClientOption

object AMapOptionFactory : () -> AMapLocationClientOption {

    override fun invoke(): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            // The HTTP and first-GPS timeouts are both 5000 ms.
            setHttpTimeOut(5000L)
            setGpsFirstTimeout(5000L)
            setSensorEnable(false)
            setLocationCacheEnable(true)
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            setNeedAddress(true)
        }
    }
}
