package com.seldevex.datasource.remote

import com.seldevex.datasource.remote.dto.AmapPoiInfo
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The map provider's place search, reverse geocoding and static map image, by full URL. */
interface PoiService {
    /** Places matching [keywords] in [city]: the provider's JSON reply. */
    @GET("https://restapi.amap.com/v3/place/text")
    suspend fun searchPoi(
        @Query("keywords") keywords: String,
        @Query("types") types: String,
        @Query("city") city: String,
        @Query("citylimit") citylimit: Int,
        @Query("key") ak: String
    ): Map<String, Any?>

    /** Reverse geocoding of several points in one batch request. */
    @GET
    suspend fun regeo(@Url url: String): AmapPoiInfo

    @GET
    suspend fun fetchStaticMap(@Url url: String): ResponseBody
}
