package app.trip.net

import com.seldevex.datasource.local.dao.SyncDataSetEntity
import com.seldevex.datasource.local.entities.BookmarkEntity
import com.seldevex.datasource.remote.bean.AppResponse
import retrofit2.http.*

/** The server's bookmarks (saved links) of a user. */
interface BookmarkApi {
    /**
     * A page of the user's bookmarks: at most [limit] of them, from the [recent] time on; [lastest]
     * asks for the newest ones.
     */
    @GET("v1/api/bookmark/list")
    suspend fun findBookmarks(
        @Query("uid") userId: String,
        @Query("recent") recent: Long,
        @Query("limit") limit: Int,
        @Query("lastest") lastest: Boolean
    ): AppResponse<List<BookmarkEntity>>

    /** The same request as [findBookmarks]. */
    @GET("v1/api/bookmark/list")
    suspend fun fetchBookmarks(
        @Query("uid") userId: String,
        @Query("recent") recent: Long,
        @Query("limit") limit: Int,
        @Query("lastest") lastest: Boolean
    ): AppResponse<List<BookmarkEntity>>

    @POST("v1/api/bookmark/create")
    suspend fun createBookmark(@Body bookmark: BookmarkEntity): AppResponse<Long>

    @POST("v1/api/bookmark/update")
    suspend fun updateBookmark(@Body bookmark: BookmarkEntity): AppResponse<Long>

    @POST("v1/api/bookmark/delete")
    suspend fun deleteBookmark(@Query("id") id: Long, @Query("uid") uid: String): AppResponse<Boolean>

    /** Sends the queued bookmark changes; the uid goes as a header. */
    @POST("v1/api/bookmark/sync")
    suspend fun syncBookmarks(
        @Body bookmarks: List<SyncDataSetEntity>,
        @Header("uid") uid: String
    ): AppResponse<Boolean>
}
