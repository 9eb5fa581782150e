/*
 * Serves a user's home screen data from the Room database and refreshes it from the network. The
 * three flow builders share one sequence: query locally through the suspend finders, emit a local
 * success, optionally call the remote API, store what came back, query the database again and emit
 * that, and finally re-emit the local result if it was a failure. The finders build
 * RoomSQLiteQuery objects by hand and run them through CoroutinesRoom.execute on the DAO fields,
 * which are all taken from AppDatabase.instance when the repository is constructed. Collectors
 * never receive remote data directly, only rows re-read from the database.
 */
package com.seldevex.datasource.repos

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils
import logging.DebugLog
import com.blankj.utilcode.util.NetworkUtils
import app.trip.net.ApiErrors
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import util.CacheStore
import com.seldevex.datasource.repos.homeInsert as CityInsertCallable
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.PlanWithTips
import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.datasource.local.entities.TripPlanWithTips
import com.seldevex.datasource.remote.HomeBean
import com.seldevex.datasource.remote.HomeData
import com.seldevex.datasource.remote.ItineraryBean
import com.seldevex.datasource.repos.homeFlightDates as FlightQueryCallable
import com.seldevex.datasource.repos.homeHotelDates as HotelQueryCallable
import com.seldevex.datasource.repos.homeInsert as PlanTipsInsertCallable
import com.seldevex.datasource.repos.homeTipsQuery as TipsQueryCallable
import com.seldevex.datasource.repos.homeTripPlanQuery as TripPlanQueryCallable
import datasource.TripPlanSaver
import dates.DateRanges
import java.net.ConnectException
import kotlin.jvm.internal.Intrinsics
import app.trip.net.ApiHelper
import app.trip.net.ApiServices
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.trip.net.itineraryApi
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.report.ScheduleDaoImpl as ScheduleDao_Impl
import com.seldevex.datasource.repos.homeScheduleQuery as ScheduleQueryCallable
import com.seldevex.datasource.repos.homeTrainDates as TrainQueryCallable
import com.seldevex.datasource.local.entities.TripTipsEntity
import app.trip.TripTipsVo as TripItem

class HomeRepository {

    /**
     * Created only on first use, which is the save of fetched plans in getHomePageData.
     */
    private val tripPlanDataSource by lazy { TripPlanSaver() }

    /**
     * Left nullable: findLocalList then returns no tips and getHomePageData skips the tips insert
     * instead of failing.
     */
    private val tripTipsDao = AppDatabase.instance?.getTripTipsDao()
    /**
     * Also nullable; the city insert in getHomePageData is skipped through the safe call when it
     * is absent.
     */
    private val destinationCityDao = AppDatabase.instance?.getDestinationCityDao()
    /**
     * These fields assert non-null, so constructing the repository throws a NullPointerException
     * if AppDatabase.instance or any of these getters yields null.
     */
    private val tripPlanDao = AppDatabase.instance?.getTripPlanDao()!!
    private val scheduleFlightDao = AppDatabase.instance?.getFlightDao()!!
    private val scheduleTrainDao = AppDatabase.instance?.getTrainDao()!!
    private val scheduleHotelDao = AppDatabase.instance?.getHotelDao()!!
    private val planTipsDao = AppDatabase.instance?.getDestinationDao()!!
    /**
     * Only the database instance is asserted here; the finders later cast this DAO to
     * ScheduleDao_Impl to reach its db, which throws ClassCastException for any other
     * implementation.
     */
    private val scheduleDao = AppDatabase.instance!!.getScheduleDao()

    /**
     * Returns the distinct day strings, in DateRanges.dayFormat, on which the user has anything
     * stored. Days from transport dates, plans and schedules merge into one set, so a day covered
     * by both a flight and a plan appears once.
     */
    suspend fun findLocalCalendarCompositeData(uid: String, startTime: Long, endTime: Long): List<String> {

        val scheduleDaoImpl = scheduleDao as ScheduleDao_Impl
        // Overlap test on local calendar dates: a schedule matches when it starts on or before the
        // end day and ends on or after the start day. For a window from the 1st to the 31st, a
        // schedule from the 30th of the previous month to the 2nd passes both conditions.
        val scheduleQuery = RoomSQLiteQuery.acquire(
            "\n    select * from t_schedule where uid=? \n    and date(start_time/1000, 'unixepoch', 'localtime') <=date(?/1000, 'unixepoch', 'localtime') \n    and date(end_time/1000, 'unixepoch', 'localtime') >=date(?/1000, 'unixepoch', 'localtime')\n  ",
            3
        )
        scheduleQuery.bindString(1, uid)
        // Placeholder 2 takes endTime and 3 takes startTime to match the order of the comparisons;
        // swapped, only schedules spanning the whole window would match.
        scheduleQuery.bindLong(2, endTime)
        scheduleQuery.bindLong(3, startTime)
        val listA: List<ScheduleEntity> = CoroutinesRoom.execute(
            scheduleDaoImpl.db, false, androidx.room.util.createCancellationSignal(),
            ScheduleQueryCallable(scheduleDaoImpl, scheduleQuery, 2)
        )

        // Same overlap rule for plans, but on raw milliseconds rather than local dates, so a plan
        // ending on the window's first day but before startTime's time of day is left out.
        val planQuery = RoomSQLiteQuery.acquire(
            "select * from t_trip_plan where uid=? and start_time<=? and end_time>=?",
            3
        )
        planQuery.bindString(1, uid)
        planQuery.bindLong(2, endTime)
        planQuery.bindLong(3, startTime)
        val listB: List<TripPlanEntity> = CoroutinesRoom.execute(
            tripPlanDao.db, false, androidx.room.util.createCancellationSignal(),
            TripPlanQueryCallable(tripPlanDao, planQuery, 2)
        )

        // The flight, train and hotel queries have no arguments and no uid or window condition, so
        // every stored start_date is returned.
        val flightQuery = RoomSQLiteQuery.acquire("select start_date from t_schedule_flight ", 0)
        val flightList: List<String?> = CoroutinesRoom.execute(
            scheduleFlightDao.db, false, androidx.room.util.createCancellationSignal(),
            FlightQueryCallable(scheduleFlightDao, flightQuery, 0)
        )
        val trainQuery = RoomSQLiteQuery.acquire("select start_date from t_schedule_train ", 0)
        val trainList: List<String?> = CoroutinesRoom.execute(
            scheduleTrainDao.db, false, androidx.room.util.createCancellationSignal(),
            TrainQueryCallable(scheduleTrainDao, trainQuery, 0)
        )
        val hotelQuery = RoomSQLiteQuery.acquire("select start_date from t_schedule_hotel ", 0)
        val hotelList: List<String?> = CoroutinesRoom.execute(
            scheduleHotelDao.db, false, androidx.room.util.createCancellationSignal(),
            HotelQueryCallable(scheduleHotelDao, hotelQuery, 0)
        )
        val processedData = hotelList.plus(trainList.plus(flightList))
        // mutableSetOf keeps insertion order and drops duplicates, so the returned list holds
        // hotel, train and flight days first, then plan days, then schedule days, each day once.
        val result: MutableSet<String> = mutableSetOf()
        processedData.filterNotNull().forEach {

            // Each stored string is parsed with DateRanges.parseFormat and reformatted to
            // DateRanges.dayFormat, so entries with different times on one day collapse to a
            // single day.
            val timestamp = TimeUtils.string2Millis(it, DateRanges.parseFormat)

            result.add(TimeUtils.millis2String(timestamp, DateRanges.dayFormat))
        }

        for (item in listB) {
            val startDateMillis = item.startTime
            val endDateMillis = item.endTime
            // The plan's full span is expanded, not clipped to startTime..endTime, so days of a
            // long plan outside the window also land in the result.
            val dates = DateRanges.daysBetween(startDateMillis, endDateMillis)


            dates.forEach {
                result.add(TimeUtils.millis2String(it, DateRanges.dayFormat))
            }
        }
        for (item in listA) {
            val startDateMillis = item.startTime
            val endDateMillis = item.endTime
            val dates = DateRanges.daysBetween(startDateMillis, endDateMillis)


            dates.forEach {
                result.add(TimeUtils.millis2String(it, DateRanges.dayFormat))
            }
        }
        return result.toList()


    }


    /**
     * Loads the itinerary from startTime on: plans with tips that start or end at or after
     * startTime, newest created first, and schedules whose start or end date falls on or after
     * startTime's local date. The other three lists passed to ItineraryBean are empty.
     */
    suspend fun findLocalItinerary(startTime: Long, uid: String): ItineraryBean {

        // The OR lets through a plan already under way at startTime, one that started earlier but
        // ends later.
        val planQuery = RoomSQLiteQuery.acquire(
            "select * from t_trip_plan where uid=? and (start_time>=? or end_time>=?) order by create_time desc ",
            3
        )
        planQuery.bindString(1, uid)
        planQuery.bindLong(2, startTime)
        planQuery.bindLong(3, startTime)
        // The second argument runs the read in a transaction, so plans and their related tips come
        // from one consistent read.
        val listD: List<PlanWithTips> = CoroutinesRoom.execute(
            tripPlanDao.db, true, androidx.room.util.createCancellationSignal(),
            TripPlanQueryCallable(tripPlanDao, planQuery, 1)
        )

        val scheduleDaoImpl = scheduleDao as ScheduleDao_Impl
        // Compared on local dates, so a schedule starting earlier on startTime's own day still
        // matches; rows are ordered by start_time ascending, then end_time descending.
        val scheduleQuery = RoomSQLiteQuery.acquire(
            "\n    select * from t_schedule where uid=? \n    and (date(start_time/1000, 'unixepoch', 'localtime') >= date(?/1000, 'unixepoch', 'localtime')\n    or date(end_time/1000, 'unixepoch', 'localtime') >= date(?/1000, 'unixepoch', 'localtime'))\n    order by start_time,end_time desc\n  ",
            3
        )
        scheduleQuery.bindString(1, uid)
        scheduleQuery.bindLong(2, startTime)
        scheduleQuery.bindLong(3, startTime)
        val listC: List<ScheduleEntity> = CoroutinesRoom.execute(
            scheduleDaoImpl.db, false, androidx.room.util.createCancellationSignal(),
            ScheduleQueryCallable(scheduleDaoImpl, scheduleQuery, 3)
        )

        return ItineraryBean(listD, emptyList(), emptyList(), emptyList(), listC)

    }

    /**
     * Writes a fetched itinerary into the schedule, plan, tips, flight, train and hotel tables.
     * The Boolean reflects the input, not what the inserts reported, and decides in
     * getHomeItinerary whether the database is re-read.
     */
    private suspend fun persistentItinerary(bean: ItineraryBean, uid: String): Boolean {

        val scheduleIds = bean.scheduleList.map { it.scheduleId }

        val scheduleDaoImpl = scheduleDao as ScheduleDao_Impl
        // One placeholder per id follows the uid, so the argument count is size + 1. For three ids
        // the SQL ends in IN(?,?,?), uid is bound at 1 and the ids at 2, 3 and 4; with none it
        // becomes IN(), which SQLite accepts and matches no rows.
        val builder = androidx.room.util.newStringBuilder()
        builder.append("SELECT * FROM t_schedule WHERE uid=")
        builder.append("?")
        builder.append("  and schedule_id IN(")
        val size = scheduleIds.size
        androidx.room.util.appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 1)
        query.bindString(1, uid)
        var argIndex = 2
        for (scheduleId in scheduleIds) {
            query.bindLong(argIndex, scheduleId)
            argIndex++
        }
        val oldSchedules: List<ScheduleEntity> = CoroutinesRoom.execute(
            scheduleDaoImpl.db, false, androidx.room.util.createCancellationSignal(),
            ScheduleQueryCallable(scheduleDaoImpl, query, 3)
        )


        // When no incoming schedule exists locally, the list is inserted as received.
        val res1 = if (oldSchedules.isEmpty()) {
            CoroutinesRoom.execute(scheduleDaoImpl.db, true, CityInsertCallable(scheduleDaoImpl, bean.scheduleList, 19))
        } else {
            // Reuse the local row id of schedules that already exist
            val oldById = oldSchedules.associateBy { it.scheduleId }
            // The map returns the same objects with id overwritten, so bean.scheduleList itself
            // carries the local ids afterwards; schedules with no local match keep the id they
            // arrived with.
            val targetNewSchedules =
                bean.scheduleList.map {
                    val old = oldById[it.scheduleId]
                    if (old != null) {
                        it.id = old.id
                    }
                    it
                }

            CoroutinesRoom.execute(scheduleDaoImpl.db, true, CityInsertCallable(scheduleDaoImpl, targetNewSchedules, 19))

        }
        (res1 as Collection<*>).isEmpty()
        // Only the tripPlan part of each plan goes to the plan table; the tips of all plans are
        // flattened into one list for the insert below.
        val res2 = CoroutinesRoom.execute(
            tripPlanDao.db, true, CityInsertCallable(tripPlanDao, bean.plans.map { it.tripPlan }, 8)
        )
        (res2 as Collection<*>).isEmpty()
        val tipsRes = CoroutinesRoom.execute(
            planTipsDao.db, true, PlanTipsInsertCallable(planTipsDao, bean.plans.map { it.tips }.flatten(), 0)
        )
        (tipsRes as Collection<*>).isEmpty()
        val hasFlights = bean.flightList.isNotEmpty()
        val res3 = CoroutinesRoom.execute(
            scheduleFlightDao.db, true, CityInsertCallable(scheduleFlightDao, bean.flightList, 2)
        )
        Intrinsics.areEqual(res3, hasFlights)
        val hasTrains = bean.trainList.isNotEmpty()
        val res4 = CoroutinesRoom.execute(
            scheduleTrainDao.db, true, CityInsertCallable(scheduleTrainDao, bean.trainList, 20)
        )
        Intrinsics.areEqual(res4, hasTrains)
        val hasHotels = bean.hotelList.isNotEmpty()
        val res5 = CoroutinesRoom.execute(
            scheduleHotelDao.db, true, CityInsertCallable(scheduleHotelDao, bean.hotelList, 3)
        )
        Intrinsics.areEqual(res5, hasHotels)

        // True when any of the five lists is non-empty, whatever the inserts returned; a response
        // with every list empty gives false and suppresses the re-read.
        return (bean.scheduleList.isNotEmpty() || bean.plans.isNotEmpty() || bean.flightList.isNotEmpty()
                || bean.trainList.isNotEmpty() || bean.hotelList.isNotEmpty())
    }


    /**
     * Loads the home page: the user's plans with tips ordered by start_time, and their tips rows
     * not marked deleted, newest created first, each wrapped as a TripItem.
     */
    suspend fun findLocalList(uid: String, disableUnused: Boolean): HomeBean {
        val planQuery = RoomSQLiteQuery.acquire("select * from t_trip_plan where uid=? order by start_time ", 1)
        planQuery.bindString(1, uid)
        val localPlans: List<TripPlanWithTips> = CoroutinesRoom.execute(
            tripPlanDao.db, true, androidx.room.util.createCancellationSignal(),
            TripPlanQueryCallable(tripPlanDao, planQuery, 0)
        )
        // With disableUnused set, plans whose endTime has passed are dropped; the comparison is
        // <=, so a plan ending at 1000 stays while the clock reads 1000 and goes at 1001.
        val plans = localPlans.toMutableList().let {
            if (disableUnused) {
                it.filter {
                    System.currentTimeMillis() <= it.tripPlan.endTime
                }.toList()
            } else {
                it
            }
        }


        // Without a tips DAO the query is skipped and an empty list is used, so the result still
        // carries the plans.
        val list: List<TripTipsEntity> = tripTipsDao?.let { dao ->
            val tipsQuery = RoomSQLiteQuery.acquire(
                "select * from t_trip_tips  where t_trip_tips.uid=? and  t_delete=0 order by create_time desc",
                1
            )
            tipsQuery.bindString(1, uid)
            CoroutinesRoom.execute(dao.db, true, androidx.room.util.createCancellationSignal(), TipsQueryCallable(dao, tipsQuery, 1))
        } ?: mutableListOf()

        return HomeBean(
            plans,
            list.map { TripItem("", it.tipsId, it, 3) }
        )
    }

    /**
     * Emits calendar days for the window. startTime and endTime drive the local query, key,
     * startDate and endDate the remote call, and type with the two cache dates only build the
     * cache key.
     */
    fun getCalendarCompositeData(
        type: String,
        cacheStartDate: Long,
        cacheEndDate: Long,
        uid: String,
        startTime: Long,
        endTime: Long,
        key: String,
        startDate: Long,
        endDate: Long
    ): Flow<ApiResult<List<String>>> = flow {
        val local: ApiResult<List<String>> = try {
            val data = findLocalCalendarCompositeData(uid, startTime, endTime)
            // findLocalCalendarCompositeData returns a non-null list, so the local result is a
            // failure only when the query throws, mapped by ApiErrors.fromException.
            if (data != null) ApiSuccess(data) else ApiFailure(-1, "查无数据")
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }


        // The network is used only when fetching is enabled, a connection exists, and the local
        // lookup failed or found no days.
        val shouldFetch = ConnectivityChecker.isEnabled() && NetworkUtils.isConnected() && (local is ApiFailure ||
                (local is ApiSuccess && local.data.isEmpty()))
        // A local success is emitted before any network work, so collectors see stored days
        // without waiting; a local failure is held back until the end.
        if (local is ApiSuccess) {
            val localData: Any? = local.data
            if (localData is Collection<*> && localData.isNotEmpty()) {
                DebugLog.d("--------emit local list---------->")
            } else {
                DebugLog.d("--------emit local---------->")
            }
            emit(local)
        }
        if (shouldFetch) {
            // A thrown exception becomes a failure result with a separate message for
            // ConnectException; a failed response is never emitted, so collectors keep what they
            // already received.
            val response: ApiResult<List<String>> = try {
                ApiHelper.toResult(ApiServices.homeApi.value.fetchCalendar(key, startDate, endDate))
            } catch (e: Exception) {
                ApiErrors.fromException(
                    e,
                    500,
                    if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
                )
            }
            DebugLog.d("--------should fetch---------->")
            if (response is ApiSuccess) {
                val data = response.data

                if (data.isNotEmpty()) {
                    // Joins type and the two cache dates with underscores: type month with 100 and
                    // 200 gives month_100_200, under which the list is stored as JSON.
                    val cacheKey = type
                        .plus("_")
                        .plus(cacheStartDate)
                        .plus("_")
                        .plus(cacheEndDate)
                    CacheStore.put(cacheKey, GsonUtils.toJson(data))
                }
                // The fetched days are not emitted themselves; the database is queried again with
                // the same window and that result is sent.
                if (data.isNotEmpty()) {
                    DebugLog.d("--------save and query---------->")
                    val refreshed: ApiResult<List<String>> = try {
                        val localData = findLocalCalendarCompositeData(uid, startTime, endTime)
                        if (localData != null) ApiSuccess(localData) else ApiFailure(-1, "查无数据")
                    } catch (e: Exception) {
                        ApiErrors.fromException(e, "local", 500, "查询数据异常")
                    }
                    emit(refreshed)
                }
            }
        }
        // Re-emits the local result when ApiHelper.isFailure reports it as a failure, so it
        // arrives after any refreshed data.
        if (ApiHelper.isFailure(local)) {
            emit(local)
        }
    }

    /**
     * Emits the itinerary from startTime on, read for queryUid; fetched data is persisted by
     * persistentItinerary and then re-read.
     */
    fun getHomeItinerary(
        force: Boolean,
        uid: String,
        startTime: Long,
        queryUid: String,
        key: String,
        fetchTime: Long
    ): Flow<ApiResult<ItineraryBean>> = flow {
        val local: ApiResult<ItineraryBean> = try {
            val data = findLocalItinerary(startTime, queryUid)
            if (data != null) ApiSuccess(data) else ApiFailure(-1, "查无数据")
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }
        // The cast is reached only when local is not an ApiFailure; force sits inside the
        // parentheses, so it still needs fetching enabled and a connection.
        val shouldFetch = ConnectivityChecker.isEnabled() && NetworkUtils.isConnected() && (local is ApiFailure ||
                (local as ApiSuccess<ItineraryBean>).data.isEmpty()
                || force)
        if (local is ApiSuccess) {
            val localData: Any? = local.data
            // Only the log line depends on this check.
            if (localData is Collection<*> && localData.isNotEmpty()) {
                DebugLog.d("--------emit local list---------->")
            } else {
                DebugLog.d("--------emit local---------->")
            }
            emit(local)
        }
        if (shouldFetch) {
            val response: ApiResult<ItineraryBean> = try {
                ApiHelper.toResult(itineraryApi.value.fetchItinerary(key, fetchTime))
            } catch (e: Exception) {
                ApiErrors.fromException(
                    e,
                    500,
                    if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
                )
            }
            DebugLog.d("--------should fetch---------->")
            if (response is ApiSuccess) {
                // uid is used there only to find existing schedules whose ids are reused; the rows
                // keep the uid they arrived with.
                val res = persistentItinerary(response.data, uid)
                // A response whose lists are all empty writes nothing and emits nothing more.
                if (res) {
                    DebugLog.d("--------save and query---------->")
                    val refreshed: ApiResult<ItineraryBean> = try {
                        val localData = findLocalItinerary(startTime, queryUid)
                        if (localData != null) ApiSuccess(localData) else ApiFailure(-1, "查无数据")
                    } catch (e: Exception) {
                        ApiErrors.fromException(e, "local", 500, "查询数据异常")
                    }
                    emit(refreshed)
                }
            }
        }
        if (ApiHelper.isFailure(local)) {
            emit(local)
        }
    }

    /**
     * Emits home page plans and tips: the local list, then the list re-read after a fetch that
     * returned any plans or trips, then the local failure if there was one.
     */
    fun getHomePageData(
        force: Boolean,
        uid: String,
        key: String
    ): Flow<ApiResult<HomeBean>> = flow {
        val local: ApiResult<HomeBean> = try {
            val data = findLocalList(uid, true)
            if (data != null) ApiSuccess(data) else ApiFailure(-1, "查无数据")
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }
        // Unlike the other two flows, a fetch happens whenever the network checks pass, whatever
        // the local result, and force makes it happen even when they fail.
        val shouldFetch =
            (ConnectivityChecker.isEnabled() && NetworkUtils.isConnected() || force)
        if (local is ApiSuccess) {
            val localData: Any? = local.data
            if (localData is Collection<*> && localData.isNotEmpty()) {
                DebugLog.d("--------emit local list---------->")
            } else {
                DebugLog.d("--------emit local---------->")
            }
            emit(local)
        }
        if (shouldFetch) {
            val response: ApiResult<HomeData> = try {
                // Creation times of the first local plan and trip, 0 when there is none
                val lastPlanTime: Long
                val lastTripTime: Long
                if (ApiHelper.isSuccess(local)) {
                    val bean = (local as ApiSuccess<HomeBean>).data
                    // Plans are ordered by start_time after expired ones are dropped, so this is
                    // the creation time of the earliest-starting active plan, not necessarily the
                    // newest.
                    lastPlanTime = if (bean.plans.isNotEmpty()) bean.plans.first().tripPlan.createTime else 0L
                    // Tips are read newest created first, so the first one holds the latest
                    // creation time.
                    lastTripTime = if (bean.trips.isNotEmpty()) bean.trips.first().entity.createTime else 0L
                } else {
                    lastPlanTime = 0L
                    lastTripTime = 0L
                }
                // Any exception while reading these values or calling the API becomes a failure
                // result through the catch below.
                ApiHelper.toResult(ApiServices.homeApi.value.fetchHomeData(key, lastPlanTime, lastTripTime))
            } catch (e: Exception) {
                ApiErrors.fromException(
                    e,
                    500,
                    if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
                )
            }
            DebugLog.d("--------should fetch---------->")
            if (response is ApiSuccess) {
                val data = response.data
                if (data.plans.isNotEmpty()) {
                    tripPlanDataSource.save(data.plans)
                }
                // Tips rows are inserted through the DAO, and the destination cities of all trips
                // are flattened into one insert.
                if (data.trips.isNotEmpty()) {
                    val tipsDao = tripTipsDao
                    if (tipsDao != null) {
                        CoroutinesRoom.execute(
                            tipsDao.db, true, CityInsertCallable(tipsDao, data.trips.map { it.tripTips }, 10)
                        )
                    }
                    destinationCityDao?.insertCities(data.trips.map { it.destinationCity }.flatten())
                }
                // The re-read uses the same expiry filter, so expired plans just saved are still
                // left out of the emitted list.
                if (data.plans.isNotEmpty() || data.trips.isNotEmpty()) {
                    DebugLog.d("--------save and query---------->")
                    val refreshed: ApiResult<HomeBean> = try {
                        val localData = findLocalList(uid, true)
                        if (localData != null) ApiSuccess(localData) else ApiFailure(-1, "查无数据")
                    } catch (e: Exception) {
                        ApiErrors.fromException(e, "local", 500, "查询数据异常")
                    }
                    emit(refreshed)
                }
            }
        }
        if (ApiHelper.isFailure(local)) {
            emit(local)
        }
    }
}
