package app.trip.data

import org.apache.commons.math3.ml.clustering.KMeansPlusPlusClusterer
import app.util2.mapAndAwait
import com.seldevex.datasource.vo.ReportItemInfo
import app.location2.MapPoint

/**
 * 聚类列表任务，根据轨迹点进行聚类。
 */
class ClusterListTask(
    private val point: KMeansPlusPlusClusterer<MapPoint>,
    private val list: List<MapPoint>,
) {
    suspend fun largeClusterList(): List<ReportItemInfo> {
        // KMeansPlusPlusClusterer throws if there are fewer points than clusters requested.
        return point.cluster(list).mapAndAwait { ReportMapper(2, it).map() as ReportItemInfo }
    }
}
