/*
 * Turns device media into stored image entities and attaches a nearby point-of-interest address
 * when the media has a location. Media comes either from a media-manager query over the imported
 * folder buckets or from a cursor over a content uri. Each item is deduplicated by uri and dropped
 * if the DAO already holds an entity with that original url. Located items are converted with
 * CoordinateConverter and looked up with a POI search, and new entities are written through
 * CoroutinesRoom.execute. When the DAO is null, nothing is looked up or stored, so every item
 * counts as new but none is saved.
 */
package com.seldevex.datasource.local

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.room.CoroutinesRoom
import util.AppContext
import app.data.room.DaoCallable
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.seldevex.android.base.media.AndroidMediaManager
import com.seldevex.android.base.media.MediaBean
import com.seldevex.datasource.AppPreferences
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.PoiAddress
import content.ContentQueries
import app.report.ImageDao
import app.report.ListInsertTask
import app.entity.ImageEntity
import app.geo.GeoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import geo.CoordinateConverter
import mapper.ImageEntityMapper

class TripNoteDataSource(val context: Context) {
    
    /**
     * Fetched once when the object is built; null if AppDatabase.instance is null.
     */
    private val tripNoteDao: ImageDao? = AppDatabase.instance?.getImageDao()

    /**
     * Built on first access, so creating this object does not touch the media manager.
     */
    val mediaManager: AndroidMediaManager by lazy { AndroidMediaManager(context) }

    /**
     * Returns true if any media is found for the given time and bucket.
     */
    suspend fun hasMediaInBucket(time: Long, bucketId: Int): Boolean {
        // The query runs on the IO dispatcher, and only whether the result is empty is used.
        val result = withContext(Dispatchers.IO) {
            mediaManager.queryMedia(time, listOf(bucketId))
        }
        return result.isNotEmpty()
    }
    
    /**
     * Loads the media for the given time, groups it by add time and stores
     * entities for media that is not saved yet.
     */
    suspend fun groupMediaByDay(time: Long): List<ImageEntity> {
        val buckets = AppPreferences.getImportLocalFolders().map { it.bucketId }
        val medias = mediaManager.queryMedia(time, buckets)
        
        // Group by add time in seconds; millisecond values are scaled down
        val grouped = medias.groupBy { 
            val ts = it.addTime
            // A digit count above ten is treated as milliseconds; for example 1700000000123
            // becomes 1700000000 and joins the group of 1700000000.
            if (ts.toString().length > 10) {
                 ts / 1000
            } else {
                 ts
            }
        }
        
        // Each group is mapped and inserted on its own, then all groups are flattened into one
        // list in groupBy order.
        return grouped.values.map { list ->
            val images = list.distinctBy { it.uri }.map { media ->
                val existing = tripNoteDao?.findByOriginalUrl(media.uri)
                // There are three cases: located new media is kept only if a POI address is found,
                // unlocated new media is mapped without an address, and already-stored media is
                // dropped.
                if (media.location.isNotEmpty() && existing == null) {
                    val point = LocationPoint(media.location.latitude, media.location.longitude)
                    val application: Application = AppContext.getApp()
                    // The search below reads its coordinates from the same point object after this
                    // call.
                    CoordinateConverter.convert(point, application)
                    val address = findNearestPoiAddress(point.latitude, point.longitude)
                    if (address != null) {
                        ImageEntityMapper.toImageEntity(media, address)
                    } else {
                        null
                    }
                } else if (existing == null) {
                    ImageEntityMapper.toImageEntity(media, null)
                } else {
                    null
                }
            }.filterNotNull()
            val dao = tripNoteDao
            if (dao != null) {
                // The whole group's list is written in one transactional execute call.
                CoroutinesRoom.execute(dao.db, true, ListInsertTask(dao, images, 0))
            }
            images
        }.flatten()
    }
    
    /**
     * Loads the media behind the given content uri and stores entities for media that is not saved yet.
     */
    suspend fun loadMediaFromUri(uriStr: String): List<ImageEntity> {
        val manager = mediaManager
        val medias = ArrayList<MediaBean>()
        val uri = Uri.parse(uriStr)
        // Fills medias from the cursor returned by ContentQueries.query, passing empty selection
        // strings.
        manager.readCursor(
            ContentQueries.query(uri, manager.context, AndroidMediaManager.projection(), "", ""),
            medias,
            uri
        )
        
        // Unlike groupMediaByDay, each new entity is written by its own execute call before it is
        // returned.
        return medias.distinctBy { it.uri }.mapNotNull { media ->
             val existing = tripNoteDao?.findByOriginalUrl(media.uri)
             val image = if (media.location.isNotEmpty() && existing == null) {
                 val point = LocationPoint(media.location.latitude, media.location.longitude)
                 val application: Application = AppContext.getApp()
                 CoordinateConverter.convert(point, application)
                 val address = findNearestPoiAddress(point.latitude, point.longitude)
                 if (address != null) {
                     ImageEntityMapper.toImageEntity(media, address)
                 } else {
                     null
                 }
             } else if (existing == null) {
                 ImageEntityMapper.toImageEntity(media, null)
             }else {
                 null
             }
             if (image != null) {
                 val dao = tripNoteDao
                 if (dao != null) {
                     CoroutinesRoom.execute(dao.db, true, DaoCallable(dao, image, 25))
                 }
                 image
             } else {
                 null
             }
        }
    }

    /**
     * Searches the POIs within 500 m of the point and returns the address of the closest one.
     */
    private fun findNearestPoiAddress(latitude: Double, longitude: Double): PoiAddress? {
        // The keyword is empty and the search is filtered by a pipe-separated list of category
        // names.
        val query = PoiSearchV2.Query(
            "",
            "\u52a0\u6cb9\u7ad9|\u5546\u573a|\u5bb6\u7535\u7535\u5b50\u5356\u573a|\u5bb6\u4e50\u798f|\u6c83\u5c14\u739b|\u534e\u6da6|\u7279\u8272\u5546\u4e1a\u8857|\u7efc\u5408\u533b\u9662|\u4f53\u80b2\u4f11\u95f2\u670d\u52a1|\u4e13\u79d1\u533b\u9662|\u4f4f\u5bbf\u670d\u52a1|\u98ce\u666f\u540d\u80dc|\u5546\u52a1\u4f4f\u5b85|\u653f\u5e9c\u673a\u5173|\u5916\u56fd\u673a\u6784|\u516c\u68c0\u6cd5\u673a\u6784|\u4ea4\u901a\u8f66\u8f86\u7ba1\u7406|\u5de5\u5546\u7a0e\u52a1\u673a\u6784|\u98de\u673a\u573a|\u706b\u8f66\u7ad9|\u6e2f\u53e3\u7801\u5934|\u957f\u9014\u6c7d\u8f66\u7ad9|\u5730\u94c1\u7ad9|\u8f7b\u8f68\u7ad9|\u516c\u4ea4\u8f66\u7ad9|\u8fc7\u5883\u53e3\u5cb8|\u8f6e\u6e21\u7ad9|\u94f6\u884c|\u6536\u8d39\u7ad9|\u670d\u52a1\u533a|\u5730\u540d\u5730\u5740\u4fe1\u606f|\u535a\u7269\u9986|\u5c55\u89c8\u9986|\u79d1\u6280\u9986|\u4f1a\u5c55\u4e2d\u5fc3|\u5929\u6587\u9986|\u5b66\u6821|\u516c\u53f8\u4f01\u4e1a|\u6c7d\u8f66\u9500\u552e"
        )
        // Distance sort with a page size of one means at most one nearby POI is requested.
        query.setPageSize(1)
        query.setDistanceSort(true)
        val search = PoiSearchV2(context, query)
        // Limits the search to a circle of 500 metres around the point.
        search.setBound(PoiSearchV2.SearchBound(LatLonPoint(latitude, longitude), 500))
        // searchPOI blocks until the search completes; a null result ends the lookup with no
        // address.
        val result = search.searchPOI() ?: return null
        val pois: List<PoiItemV2> = result.pois
        if (pois.isEmpty()) {
            return null
        }
        // Picks the POI with the smallest GeoUtil.distance to the queried point.
        val nearest = pois.minBy {
            GeoUtil.distance(it.latLonPoint.latitude, it.latLonPoint.longitude, LatLng(latitude, longitude))
        }
        // The address stores the queried coordinates, not the POI's own coordinates.
        return PoiAddress(
            nearest.snippet,
            nearest.cityName,
            nearest.cityCode,
            latitude,
            longitude,
            nearest.poiId,
            nearest.adName,
            nearest.title
        )
    }
}
