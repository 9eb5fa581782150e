package app.trip.net

import retrofit2.http.*
import com.seldevex.datasource.remote.bean.AppResponse

interface OrderApi {
    /**
     * Both values are sent as form fields, and data carries a String result.
     */
    @FormUrlEncoded
    @POST("v1/api/trip/unified/order")
    suspend fun createUnifiedOrder(
        @Field("uid") uid: String,
        @Field("productId") productId: String
    ): AppResponse<String>

    /** Whether the order [id] (as returned by createUnifiedOrder) has been paid; tg is sent along as given. */
    @FormUrlEncoded
    @POST("v1/api/trip/unified/order/check")
    suspend fun checkOrder(
        @Field("id") id: String?,
        @Field("tg") tg: String
    ): AppResponse<Boolean>
}
