/*
 * Looks up train timetables over HTTP and caches non-empty results in AppContext. loadTrainList
 * first resolves a train number with searchTrainNo, then fetches the station list with
 * fetchTrainInfo. fetchTrainsBetween searches by origin and destination through
 * TrainSearchService. Both cache the list as JSON under a key built from their arguments, with a
 * 86400-second (24-hour) lifetime.
 */
package app.trip.data

import util.AppContext
import app.common.toMillis
import provider.ApiProvider as ApiServiceLazy
import app.textlayout.DateUtils2
import app.report.TrainDaoImpl
import app.textlayout.formatDate
import app.trip.net.ApiSuccess
import app.trip.net.TrainRawApi
import app.trip.net.TrainSearchService
import app.trip.net.isSuccess
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.remote.Train
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class TrainRepository {
    private val trainSearchService by lazy { TrainSearchService() }

    private val trainApi by ApiServiceLazy(TrainRawApi::class.java)

    // 按车次号查询沿途各站信息
    suspend fun fetchTrainInfo(
        trainNo: String,
        queryDate: String,
    ): List<Train> {
        // queryDate is parsed with the compactDate pattern and reformatted as FORMAT_YMD for this
        // URL. searchTrainNo passes queryDate through unchanged.
        val rawQueryDate = queryDate.toMillis(DateUtils2.compactDate)
        val url =
            "https://kyfw.12306.cn/otn/queryTrainInfo/query?leftTicketDTO.train_no=${trainNo}&leftTicketDTO.train_date=${rawQueryDate.formatDate(DateUtils2.FORMAT_YMD)}&rand_code="
        val trainInfo = trainApi.fetchTrainInfo(url)
        // A response without a train info list gives an empty result. Each station entry otherwise
        // maps to one Train.
        val trainBaseInfoList =
            trainInfo.listResponse?.trainInfoList ?: return emptyList()
        return trainBaseInfoList.map {
            Train(
                it.stationName,
                it.stationName,
                it.stationTainCode,
                it.startTime,
                it.arriveTime,
                it.runningTime
            )
        }
    }

    val trainDao: TrainDaoImpl? =
        AppDatabase.instance?.getTrainDao()

    // 按车次查询沿途各站信息，结果缓存一天
    suspend fun loadTrainList(trainNo: String, queryDate: String): List<Train> {
        // 1. 检查缓存
        val cacheKey = "${trainNo}_${queryDate}"
        val cached = AppContext.getCache(cacheKey)
        // A null or empty cache value counts as a miss. A hit is decoded back into a Train list
        // without any network call.
        if (!cached.isNullOrEmpty()) {
            return Json.decodeFromString(
                ListSerializer(Train.serializer()),
                cached
            )
        }

        // 2. 查找对应的车次号
        val number = searchTrainNo(trainNo, queryDate)
        // An empty number means the search found no match, so the method returns early and nothing
        // is cached.
        if (number.isEmpty()) return ArrayList()

        // 3. 查询车次信息
        val trainList = fetchTrainInfo(number, queryDate)
        // Empty lists are not cached, so the next call tries the network again.
        if (trainList.isEmpty()) return trainList

        // 4. 写入缓存
        AppContext.putCache(
            ttlSeconds = 86400,
            key = cacheKey,
            value = Json.encodeToString(
                ListSerializer(Train.serializer()),
                trainList
            )
        )

        return trainList
    }

    suspend fun fetchTrainsBetween(from: String, to: String, queryDate: String): List<Train> {
        // 缓存逻辑
        val cacheKey = "${from}_${to}_${queryDate}"
        val cached: String? = AppContext.getCache(cacheKey)
        if (!cached.isNullOrEmpty()) {
            return Json.decodeFromString(ListSerializer(Train.serializer()), cached)
        }

        // The search runs on the IO dispatcher.
        val result = withContext(Dispatchers.IO) {
            trainSearchService.searchTrains(from, to, queryDate)
        }

        // A failed result or an empty success returns a new empty list and caches nothing.
        if (result.isSuccess()) {
            val successResult = result as ApiSuccess<List<Train>>
            if (successResult.value.isNotEmpty()) {
                // 缓存24小时
                AppContext.putCache(
                    ttlSeconds = 86400,
                    key = cacheKey,
                    value = Json.encodeToString(
                        ListSerializer(Train.serializer()),
                        successResult.value
                    )
                )
                return successResult.value
            }
        }

        return ArrayList()
    }

    suspend fun searchTrainNo(trainNo: String, queryDate: String): String {
        val url =
            "https://search.12306.cn/search/v1/train/search?keyword=${trainNo}&date=${queryDate}"
        val querySearch = trainApi.fetchTrainNumber(url)
        // A null or empty match list yields the empty string, which loadTrainList treats as not
        // found. Otherwise the first match's trainNo is used.
        if (querySearch.trainNoList.isNullOrEmpty()) {
            return ""
        }
        return querySearch.trainNoList!!.first().trainNo
    }

}
