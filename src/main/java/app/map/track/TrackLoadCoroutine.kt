/*
 * Loads chunked track points onto the map. Each chunk goes through TrackPointCollector2, which
 * adds its own marker layer, and afterwards the camera fits all collected points with 150dp left
 * and right padding.
 */
package app.map.track

import com.sylavia.map.sdk.AppMapView
import com.seldevex.map.core.LocationPoint
import app.util2.AppUtils
import dimens.dp
import app.map.CameraPadding
import app.map.drawRoutes

class TrackLoadCoroutine(private val sourceList:ArrayList<List<LocationPoint>>, private val mapView: AppMapView, private val layerState: TrackLayerState) {

    suspend fun run() :List<List<LocationPoint>>{
        val tempList=ArrayList<LocationPoint>()
        val tmp=processChunks (
            sourceList
        ) { chunk ->
            TrackPointCollector2(mapView, layerState)(chunk)
        }
        tempList.addAll(tmp.flatten())
        mapView.drawRoutes(
            locations = tempList,
            animate = true,
            padding =  CameraPadding(
                left = 150.dp,
                top = 0,
                right = 150.dp,
                bottom = 0,
            )
        )
        // Returns the per-chunk point lists, not the flattened list used for the camera.
        return tmp
    }
}
