/*
 * Casts each incoming value to a BDLocation. Only when the service judges it valid is it converted
 * to LocationInfo and passed to the optional callback.
 */
package app.location3

import com.baidu.location.BDLocation
import com.seldevex.app.location.BMapLocationService

class BMapLocationCallback<T>(
    private val service: BMapLocationService,
    private val callback: ((LocationInfo) -> Unit)?
) : (T) -> Unit {

    override fun invoke(location: T) {
        val bdLocation = location as BDLocation
        if (service.isValid(bdLocation)) {
            callback?.invoke(service.convertLocation(bdLocation))
        }
    }
}
