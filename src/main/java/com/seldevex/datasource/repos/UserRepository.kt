/*
 * Wraps the authentication service and local stores to handle login, registration, app start-up
 * and user statistics. Both registration flows pass the service result through
 * handlerWithLoginData. That method saves the session, moves local trip, plan and bookmark data to
 * the new uid, then fetches and saves the profile. initApp asks the server for a datacenter id
 * once and keeps it, so later calls answer locally. getStatisticsData first emits the last held
 * statistics, then emits a fresher server report when it differs.
 */
package com.seldevex.datasource.repos

import com.seldevex.datasource.AppPreferences as AppSettings
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.BookmarkCount
import com.seldevex.datasource.local.entities.StatisticsTripCityEntity
import com.seldevex.datasource.local.entities.StatisticsTripTipsEntity
import com.seldevex.datasource.remote.ReportData
import com.seldevex.datasource.remote.bean.AppResponse
import com.seldevex.datasource.remote.bean.UserVip
import com.seldevex.datasource.remote.dto.LoginInfoDto
import com.seldevex.datasource.remote.dto.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.trip.net.ApiHelper
import datasource.BookmarkDataSource
import app.trip.data.TripRepository2 as StatisticsDao
import datasource.TripPlanSaver
import app.report.ImageDao
import app.report.TravelNoteDaoImpl
import app.trip.net.error
import app.entity.RoadBookDaoImpl as RoadBookDao
import app.trip.net.ApiReportService
import app.trip.net.AuthService as ApiService
import app.trip.net.ApiCompleted
import app.trip.net.ApiSuccess
import app.trip.net.ApiResult
import com.seldevex.datasource.remote.bean.AppInitInfo
import com.seldevex.datasource.vo.StatisticsData
import util.CacheStore
import com.seldevex.datasource.Identifiers
import api.ApiClient
import java.net.ConnectException

class UserRepository(private val service: ApiService) {
    private val mTripTipsDataSource: StatisticsDao by lazy {
        StatisticsDao()
    }
    private val mTripPlanDataSource: TripPlanSaver by lazy {
        TripPlanSaver()
    }
    private val mBookmarkDataSource: BookmarkDataSource by lazy {
        BookmarkDataSource()
    }
    /**
     * Resolved from AppDatabase on first use and then kept for the repository's lifetime, like the
     * other lazy sources.
     */
    private val mRoadBookDao: RoadBookDao by lazy {
        AppDatabase.instance?.getRoadBookDao()!!
    }
    private val mTravelNoteDao: TravelNoteDaoImpl by lazy {
        AppDatabase.instance?.getTravelNoteDao()!!
    }
    private val mNoteDao: ImageDao by lazy {
        AppDatabase.instance?.getImageDao()!!
    }
    private val mApiReportService: ApiReportService by lazy {
        ApiReportService()
    }

    /**
     * Always returns the input result unchanged. On success it also stores the token, the login
     * flag and the uid, and points the local sources at that uid before the profile request runs.
     */
    suspend fun handlerWithLoginData(result: ApiResult<*>?): ApiResult<*>? {
        if (ApiHelper.isSuccess(result)) {
            val data = (result as ApiSuccess<*>).data as LoginInfoDto
            val token = data.token
            AppSettings.mmkv()?.encode("token", token)
            AppSettings.mmkv()?.encode("login", true)

            val uid = data.user.uid
            AppSettings.mmkv()?.encode("uid", uid)
            mTripTipsDataSource.assignToUser(uid)
            mTripPlanDataSource.assignToUser(uid)
            mBookmarkDataSource.assignToUser(uid)
            // The profile result is discarded, so a failed profile fetch never changes the login
            // result the caller gets.
            getUserInfo(uid)
        }
        return result
    }

    /**
     * An empty uid returns a 200 response with no data, without a network call. Only a successful
     * response is saved under the key "user". Any exception becomes a 500 error result whose
     * message depends on whether it was a ConnectException.
     */
    private suspend fun getUserInfo(uid: String): Any? = withContext(Dispatchers.IO) {
        try {
            val response = if (uid.isNullOrEmpty()) {
                AppResponse(null, 200)
            } else {
                val resource = ApiClient.get().getUserInfo(uid)
                if (resource.isSuccessful) {
                    val info = resource.data!!
                    AppSettings.mmkv()?.encode("user", info)
                }
                resource
            }
            ApiHelper.toResult(response)
        } catch (e: Exception) {
            e.error(
                500,
                if (e is ConnectException) "\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668"
                else "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
            )
        }
    }

    /**
     * A stored non-zero datacenterId is answered locally. For example, a stored 7 yields
     * AppResponse(7, 200) with no request. Otherwise the server is asked, using a newly generated
     * client id when the given one is empty.
     */
    suspend fun initApp(clientId: String): Any? = withContext(Dispatchers.IO) {
        try {
            val datacenterId = AppSettings.getLong("datacenterId", 0L)
            val response = if (datacenterId != 0L) {
                AppResponse(datacenterId, 200)
            } else {
                var id: String? = clientId
                if (clientId.isEmpty()) {
                    id = Identifiers.newClientId()
                }
                val resource = ApiClient.get().initApp(id!!)
                if (resource.isSuccessful) {
                    val data = resource.data
                    if (data != null) {
                        val info = data as AppInitInfo
                        // Only the first successful response sets the id generator's seed values
                        if (AppSettings.getLong("datacenterId", 0L) == 0L) {
                            AppSettings.putLong(info.datacenterId, "datacenterId")
                            AppSettings.putLong(info.nextIdStartTime, "nextid_start_time")
                        }
                        // The client id that was actually sent is saved even when the seed values
                        // were already present.
                        AppSettings.mmkv()?.encode("local_client_id", id)
                    }
                }
                resource
            }
            ApiHelper.toResult(response)
        } catch (e: Exception) {
            e.error(
                500,
                if (e is ConnectException) "\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668"
                else "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
            )
        }
    }

    suspend fun getVipPackage(): Any? = withContext(Dispatchers.IO) {
        service.getVipPackage()
    }

    /**
     * The password goes through md5() before sending. The flow emits exactly one value: the result
     * after login handling.
     */
    fun registerAndLogin(vip: UserVip, code: String): Flow<ApiResult<*>?> = flow {
        emit(service.registerWithVip(UserInfo(vip.name, vip.avatar, vip.level), vip.password.md5(), code)
            .let { handlerWithLoginData(it) })
    }

    fun registerAndLogin(phone: String, code: String): Flow<ApiResult<*>?> = flow {
        emit(service.registerWithCredentials(phone, code)
            .let { handlerWithLoginData(it) })
    }

    /**
     * Both ApiSuccess and ApiCompleted count as the code having been sent. Any other result
     * returns false.
     */
    suspend fun sendCode(phone: String): Boolean {
        val resource = service.sendCode(phone)
        return ApiHelper.isSuccess(resource) || resource is ApiCompleted
    }

    /**
     * Holds the statistics last emitted. Each new collection starts from this value, and a report
     * equal to it is not emitted again.
     */
    private var statisticsData: StatisticsData = StatisticsData(arrayListOf(), StatisticsTripTipsEntity(0, 0), arrayListOf())
    
    fun getStatisticsData(uid: String) : Flow<StatisticsData> = flow {
        // The user counts as logged in when either the stored flag is true or a non-empty token is
        // stored.
        val isLogin = AppSettings.mmkv()?.decodeBool("login", false) == true
            || AppSettings.getString("token", "").isNotEmpty()
        if (isLogin) {
            // These local counts are read before the first emit but appear only in the fresh
            // entity built from the report.
            val roadBookTotal = mRoadBookDao.countByUid(uid)
            val noteTotal = mTravelNoteDao.countByUid(uid)
            val imageList = mNoteDao.countCityGroups()
            
            // The held value goes out immediately, so collectors have data before the report
            // request returns.
            emit(statisticsData)
            
            // A non-null entry under this in-memory cache key ends the flow after the first emit
            // and skips the report request.
            if (com.blankj.utilcode.util.CacheMemoryStaticUtils.get<Any?>("CacheMemoryStaticUtils") != null) {
                return@flow
            }
            
            val result = mApiReportService.getReport(uid)
            // A failed report ends the flow quietly, and collectors keep the first emitted value.
            if (!ApiHelper.isSuccess(result)) {
                return@flow
            }
            val resource = (result as ApiSuccess<*>).data as ReportData
            // For example, bookmark entries with num 3 and 5 give bookMarkTotal 8 and a two-item
            // bookMarkTotalList.
            val bookMarkTotal = resource.bookmarkReport.sumOf { it.num }
            val bookMarkTotalList = resource.bookmarkReport.map {
                BookmarkCount(it.name, it.num.toInt())
            }.toMutableList()
            val cityList = resource.topCities.map {
                StatisticsTripCityEntity(it.num.toInt(), it.name)
            }.toMutableList()

            val entity = StatisticsData(resource.planCount, resource.placeCount, bookMarkTotal,
            bookMarkTotalList, StatisticsTripTipsEntity(resource.cityCount.toInt(), resource.sumDay.toInt()),
            cityList, roadBookTotal, noteTotal, imageList)
            
            // The entity is cached under "StatisticsData" with 60 before the equality check, so it
            // is stored even when unchanged.
            CacheStore.get().put(entity, "StatisticsData", 60)
            
            // An entity equal to the held one ends the flow, so collectors get no duplicate second
            // value.
            if (statisticsData == entity) {
                return@flow
            }
            statisticsData = entity
            // The new value has already replaced the held one and is emitted after a 500 ms pause.
            delay(500)
            emit(statisticsData)
        } else {
            // Signed-out users get a new empty statistics object, and the held value is left
            // untouched.
            emit(StatisticsData(arrayListOf(), StatisticsTripTipsEntity(0, 0), arrayListOf()))
        }
    }
}
