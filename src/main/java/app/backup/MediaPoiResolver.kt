/*
 * Stores image records for media that are not yet in the image table. Each new item of mediaList
 * has its coordinates passed through convertLatLngToAmap, and then a nearby POI is searched for;
 * the nearest result becomes its address, and all items that got an address are inserted together
 * after the loop. Next, unrecorded items of otherMediaList are inserted without an address and
 * returned. The DAO is reached through AppDatabase.instance, so with no database the lookups
 * return null and the inserts do nothing.
 */
package app.backup

import app.entity.ImageEntity as PoiAddressLocal
import app.geo.GeoUtil
import geo.CoordinateConverter.convert as convertLatLngToAmap
import mapper.ImageEntityMapper
import util.AppContext
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.seldevex.android.base.media.MediaBean
import com.seldevex.datasource.local.TripNoteDataSource
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.PoiAddress
import androidx.room.CoroutinesRoom
import app.report.ImageDao
import app.report.ListInsertTask
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.findByOriginalUrl

/**
 * 按媒体坐标调用高德 POI 搜索，将尚未记录的 [mediaList] 连同地点写入数据库；
 * [otherMediaList] 中尚未记录的媒体不带地点写入，并作为结果返回。
 */
class MediaPoiResolver(
    private val mediaList: List<MediaBean>,
    private val otherMediaList: List<MediaBean>,
    private val dataSource: TripNoteDataSource
) {

    suspend fun resolve(): List<PoiAddressLocal> {
        // With no DAO the lookup gives null, so every item counts as new and is searched.
        val newList = mediaList.filter { dataSource.poiAddressDao?.findByUri(it.uri) == null }
        val results = newList.map {
            val point = LocationPoint(it.location.latitude, it.location.longitude)
            convertLatLngToAmap(point, AppContext.getApp())
            val latitude = point.latitude
            val longitude = point.longitude
            // 在 500 米范围内按距离搜索，取离坐标最近的 POI
            val query = PoiSearchV2.Query(
                "",
                "\u52a0\u6cb9\u7ad9|\u5546\u573a|\u5bb6\u7535\u7535\u5b50\u5356\u573a|\u5bb6\u4e50\u798f|\u6c83\u5c14\u739b|\u534e\u6da6|\u7279\u8272\u5546\u4e1a\u8857|\u7efc\u5408\u533b\u9662|\u4f53\u80b2\u4f11\u95f2\u670d\u52a1|\u4e13\u79d1\u533b\u9662|\u4f4f\u5bbf\u670d\u52a1|\u98ce\u666f\u540d\u80dc|\u5546\u52a1\u4f4f\u5b85|\u653f\u5e9c\u673a\u5173|\u5916\u56fd\u673a\u6784|\u516c\u68c0\u6cd5\u673a\u6784|\u4ea4\u901a\u8f66\u8f86\u7ba1\u7406|\u5de5\u5546\u7a0e\u52a1\u673a\u6784|\u98de\u673a\u573a|\u706b\u8f66\u7ad9|\u6e2f\u53e3\u7801\u5934|\u957f\u9014\u6c7d\u8f66\u7ad9|\u5730\u94c1\u7ad9|\u8f7b\u8f68\u7ad9|\u516c\u4ea4\u8f66\u7ad9|\u8fc7\u5883\u53e3\u5cb8|\u8f6e\u6e21\u7ad9|\u94f6\u884c|\u6536\u8d39\u7ad9|\u670d\u52a1\u533a|\u5730\u540d\u5730\u5740\u4fe1\u606f|\u535a\u7269\u9986|\u5c55\u89c8\u9986|\u79d1\u6280\u9986|\u4f1a\u5c55\u4e2d\u5fc3|\u5929\u6587\u9986|\u5b66\u6821|\u516c\u53f8\u4f01\u4e1a|\u6c7d\u8f66\u9500\u552e"
            )
            query.pageSize = 1
            query.setDistanceSort(true)
            val poiSearch = PoiSearchV2(dataSource.context, query)
            poiSearch.setBound(PoiSearchV2.SearchBound(LatLonPoint(latitude, longitude), 500))
            // searchPOI blocks on the network inside this coroutine. If it throws, resolve ends
            // before any insert, so nothing from this call is written.
            val poiResult: PoiResultV2? = poiSearch.searchPOI()
            val addressText = if (poiResult != null && poiResult.pois.isNotEmpty()) {
                // minBy would throw on an empty list, which the isNotEmpty check rules out; if
                // more than one POI comes back, it still picks the closest.
                val nearest = poiResult.pois.minBy { item ->
                    GeoUtil.distance(
                        item.latLonPoint.latitude,
                        item.latLonPoint.longitude,
                        LatLng(latitude, longitude)
                    )
                }
                // The stored latitude and longitude are those of the media point, not of the POI.
                PoiAddress(
                    nearest.snippet,
                    nearest.cityName,
                    nearest.cityCode,
                    latitude,
                    longitude,
                    nearest.poiId,
                    nearest.adName,
                    nearest.title
                )
            } else {
                null
            }
            // Media with no POI nearby map to null and are dropped, so they are not stored and
            // will be searched again on a later call.
            var p: PoiAddressLocal? = null
            addressText?.let { a ->
                p = ImageEntityMapper.toImageEntity(it, a)
            }
            p
        }.filterNotNull()
        dataSource.poiAddressDao?.insert(results)

        // This runs after the first insert, so an item whose uri is also in mediaList and was just
        // stored is found and skipped. That holds as long as the mapper stores the uri as the
        // original url that findByUri looks up.
        val resultList = otherMediaList.filter { dataSource.poiAddressDao?.findByUri(it.uri) == null }.map {
            ImageEntityMapper.toImageEntity(it, null)
        }
        dataSource.poiAddressDao?.insert(resultList)
        // Only the otherMediaList records are returned; records placed from mediaList are stored
        // but not returned.
        return resultList
    }
}

/*
 * This code comes from a version that kept placed media in a POI-address table. This database keeps them in the
 * image table (t_image, keyed by the media's uri as original url), as TripNoteDataSource does: these are the calls
 * the resolver makes, on that table.
 */

/** The image DAO of the app's database; null while there is no database, as in TripNoteDataSource. */
internal val TripNoteDataSource.poiAddressDao: ImageDao?
    get() = AppDatabase.instance?.getImageDao()

/** The stored image of the media at [uri], or null. */
internal suspend fun ImageDao.findByUri(uri: String): PoiAddressLocal? = findByOriginalUrl(uri)

/** Writes [images] in one transaction. */
internal suspend fun ImageDao.insert(images: List<PoiAddressLocal>) {
    CoroutinesRoom.execute(db, true, ListInsertTask(this, images, 0))
}
