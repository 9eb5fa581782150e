package app.trip.net

import com.seldevex.datasource.remote.Train

/** Searches the server's trains between two stations on a day. */
class TrainSearchService {
    private val dataSource = DataSourceFactory()

    /** The trains from [departStation] to [arrivalStation] on [date]; a failure with code 500 when the call fails. */
    @Suppress("UNCHECKED_CAST")
    suspend fun searchTrains(departStation: String, arrivalStation: String, date: String): ApiResult<List<Train>> =
        TrainQueryCall(dataSource, departStation, arrivalStation, date)() as ApiResult<List<Train>>

    /** The train [trainNo] found with [name]; a failure with code 500 when the call fails (as TrainQueryCall). */
    suspend fun searchTrainInfo(name: String, trainNo: String): ApiResult<Train> = try {
        dataSource.api.value.queryTrainInfo(name, trainNo).toResult()
    } catch (e: Exception) {
        e.printStackTrace()
        ApiFailure(500, if (e is java.net.ConnectException) "无法连接服务器" else "网络异常，请稍后再试")
    }
}
