/*
 * Filters Baidu fixes: the argument must be a BDLocation, invalid fixes are dropped, and valid
 * ones reach the callback as LocationInfo.
 */
package app.location3

import com.baidu.location.BDLocation
import com.seldevex.app.location.BMapLocationService

class BMapLocationForwarder<T>(
    private val service: BMapLocationService,
    private val callback: ((LocationInfo) -> Unit)?
) : (T) -> Unit {

    override fun invoke(p1: T) {
        val location = p1 as BDLocation
        if (service.isValid(location)) {
            callback?.invoke(service.convertLocation(location))
        }
    }
}
