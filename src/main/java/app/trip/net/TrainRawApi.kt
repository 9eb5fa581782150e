/*
 * Train endpoints that take a full URL on each call. The lexer lookup is a POST with no body and
 * returns a bare list.
 */
package app.trip.net

import retrofit2.http.*
import com.seldevex.datasource.remote.dto.AppTrainInfoResponse
import com.seldevex.datasource.remote.dto.AppTrainNoResponse
import com.seldevex.datasource.repos.LexerBean

interface TrainRawApi {
    @GET
    suspend fun fetchTrainNumber(@Url url: String): AppTrainNoResponse

    @GET
    suspend fun fetchTrainInfo(@Url url: String): AppTrainInfoResponse

    @POST
    suspend fun fetchTrainLexers(@Url url: String): List<LexerBean>
}
