/*
 * Looks up trains through TrainSearchService and caches successful results in AppContext as JSON
 * for one day, under a key built from the query parameters. A cache hit is decoded and returned
 * without calling the service, and an empty cached string counts as a miss. Stored schedule
 * details are loaded separately, through a loader run on the IO dispatcher.
 */
package com.seldevex.datasource.repos

import util.AppContext
import com.seldevex.datasource.local.AppDatabase
import app.report.ScheduleTrainDao
import com.seldevex.datasource.local.entities.ScheduleTrainEntity
import app.trip.net.ApiSuccess
import com.seldevex.datasource.remote.Train
import app.trip.net.TrainSearchService as TrainService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class TrainRepository() {
    private val service by lazy { TrainService() }

    suspend fun searchTrain(name: String, trainNo: String): List<Train> {
        // The key joins the arguments with underscores; for example, name G1 and trainNo 123 give
        // G1_123.
        val cacheKey = "${name}_${trainNo}"
        val cached = AppContext.getCache(cacheKey)
        if (!cached.isNullOrEmpty())
            return Json.decodeFromString(
                ListSerializer(Train.serializer()),
                cached
            )
        val result = service.searchTrainInfo(name, trainNo)

        return if (result is ApiSuccess) {
            // The single returned train is wrapped in a one-element list, so this list is never
            // empty and every success is cached.
            val listOf = listOf(result.data)
            if (listOf.isNotEmpty()) {
                val jsonString = Json.encodeToString(ListSerializer(Train.serializer()), listOf)
                // keep the result cached for one day
                AppContext.putCache(86400, cacheKey, jsonString)
            }
            listOf
        } else {
            arrayListOf()
        }
    }

    suspend fun searchTrainList(from: String, to: String, date: String): List<Train> {
        val cacheKey = "${from}_${to}_${date}"
        val cached = AppContext.getCache(cacheKey)
        if (!cached.isNullOrEmpty())
            return Json.decodeFromString(
                ListSerializer(Train.serializer()),
                cached
            )
        val result = service.searchTrains(from, to, date)
        if (result is ApiSuccess) {
            // An empty success is neither cached nor told apart from a failure, so the next call
            // asks the service again.
            if (result.data.isNotEmpty()) {
                val jsonString =
                    Json.encodeToString(ListSerializer(Train.serializer()), result.data)
                // keep the result cached for one day
                AppContext.putCache(86400, cacheKey, jsonString)
                return result.data
            }
        }
        return arrayListOf()
    }

    private val trainDao: ScheduleTrainDao? = AppDatabase.instance?.getTrainDao()

    suspend fun getTrainInfoById(trainId: Long): ScheduleTrainEntity? {
        return withContext(Dispatchers.IO) {
            // Builds its own app.trip.data.TrainRepository, a different class from this one, to
            // pass to the loader.
            app.trip.data.ScheduleTrainLoader(app.trip.data.TrainRepository(), trainId).run()
        }
    }

}
