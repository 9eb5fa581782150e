/*
 * Posts a list of sync records as the JSON body, with the user id in a uid header, and gets a
 * Boolean back.
 */
package app.trip.net

import retrofit2.http.*
import com.seldevex.datasource.local.dao.SyncDataSetEntity
import com.seldevex.datasource.remote.bean.AppResponse

interface RoadSyncApi {
    @POST("v1/api/road/sync")
    suspend fun syncRoadBookmarks(
        @Body bookmarks: List<SyncDataSetEntity>,
        @Header("uid") uid: String
    ): AppResponse<Boolean>
}
