package app.trip.net

import com.seldevex.datasource.remote.bean.AppInitInfo
import com.seldevex.datasource.remote.bean.AppResponse
import com.seldevex.datasource.remote.dto.LoginInfoDto
import com.seldevex.datasource.remote.dto.UserInfo
import com.seldevex.datasource.remote.dto.VipPackage
import retrofit2.http.*

/** The server's account endpoints: device registration, sign-in, user info and VIP packages. */
interface UserApi {
    @GET("v1/api/user/info")
    suspend fun getUserInfo(@Query("uid") uid: String): AppResponse<UserInfo>

    /** Registers the device by its client id; the reply carries the id generator's seed values. */
    @FormUrlEncoded
    @POST("v1/api/user/init")
    suspend fun initUser(@Field("clientId") clientId: String): AppResponse<AppInitInfo>

    /** The same request as [initUser]. */
    @FormUrlEncoded
    @POST("v1/api/user/init")
    suspend fun initApp(@Field("clientId") clientId: String): AppResponse<AppInitInfo>

    @GET("v1/api/vip/packages")
    suspend fun getVipPackage(): AppResponse<List<VipPackage>>

    /**
     * Signs up with a user profile, the MD5 of the password and the verification code: the body is the
     * profile's fields with the password beside them, so that the password stays out of the URL.
     */
    @POST("v1/api/user/register")
    suspend fun registerWithVip(
        @Body user: Map<String, @JvmSuppressWildcards Any>,
        @Query("code") code: String
    ): AppResponse<LoginInfoDto>

    /** Signs in (and signs up on first use) with a phone number or e-mail and its code. */
    @FormUrlEncoded
    @POST("v1/api/user/login")
    suspend fun registerWithCredentials(
        @Field("account") account: String,
        @Field("code") code: String
    ): AppResponse<LoginInfoDto>

    /** Sends a verification code to a phone number or e-mail address. */
    @FormUrlEncoded
    @POST("v1/api/user/code")
    suspend fun sendCode(@Field("account") account: String): AppResponse<Boolean>

    /** Signs in with an account of another service (QQ, Weibo): its account id and token. */
    @FormUrlEncoded
    @POST("v1/api/user/login/third")
    suspend fun thirdPartyLogin(
        @Field("account") account: String,
        @Field("password") password: String
    ): AppResponse<LoginInfoDto>

    /** The ids of the shared spaces the signed-in user (token header) belongs to. */
    @GET("v1/api/user/space/list")
    suspend fun listSharedSpaceByIds(): AppResponse<List<String>>
}
