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
        // k is the number of stays among the points, so it never exceeds them.
        return point.cluster(list).mapAndAwait { ReportMapper(2, it).map() as ReportItemInfo }
    }
}
