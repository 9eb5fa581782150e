/*
 * Casts each value to a TencentLocation and converts it to LocationInfo with the static
 * QMapLocationService converter. The result goes to the callback when one is set.
 */
package app.location3

import com.tencent.map.geolocation.TencentLocation
import com.seldevex.app.location.QMapLocationService

class QMapLocationCallback<T>(
    private val callback: ((LocationInfo) -> Unit)?,
    private val service: QMapLocationService
) : (T) -> Unit {

    override fun invoke(location: T) {
        val tencentLocation = location as TencentLocation
        callback?.invoke(QMapLocationService.convertLocation(tencentLocation))
    }
}
