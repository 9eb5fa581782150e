/*
 * Four-argument map point callback taking a point, icon, group index and cluster size; invoking it
 * has no effect for any kind.
 */
package app.callbacks

import com.seldevex.map.core.LocationPoint

class MapPointHandler(
    val kind: Int,
) : Function4<LocationPoint, Any?, Int, Int, Unit> {
    override fun invoke(point: LocationPoint, icon: Any?, groupIndex: Int, clusterSize: Int) {
        // Both variants ignore their arguments
        when (kind) {
            0 -> Unit

            else -> Unit
        }
    }
}
