package app.trip.net

import com.seldevex.datasource.remote.Train

/** Searches the server's trains between two stations on a day. */
class TrainSearchService {
    private val dataSource = DataSourceFactory()

    /** The trains from [departStation] to [arrivalStation] on [date]; a failure with code 500 when the call fails. */
    @Suppress("UNCHECKED_CAST")
    suspend fun searchTrains(departStation: String, arrivalStation: String, date: String): ApiResult<List<Train>> =
        TrainQueryCall(dataSource, departStation, arrivalStation, date)() as ApiResult<List<Train>>
}
