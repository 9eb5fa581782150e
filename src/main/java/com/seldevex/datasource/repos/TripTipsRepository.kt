package com.seldevex.datasource.repos

import app.trip.net.ApiSuccess
import com.blankj.utilcode.util.NetworkUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import kotlinx.coroutines.flow.flow
import api.ApiClient
import app.backup.ScheduleDestDao
import androidx.room.CoroutinesRoom
import app.backup.TripTipsDaoImpl
import app.trip.TripTipsVo
import app.trip.data.TripRepository2
import com.seldevex.datasource.local.AppDatabase

class TripTipsRepository {

    fun getTripTipsDataSource(): ScheduleDestDao = AppDatabase.instance!!.getDestinationDao()

    /**
     * The record is always upserted locally before the connectivity check, so an edit is kept even
     * when the remote update is skipped.
     */
    fun updateRecord(record: ScheduleDestEntity) = flow<Any> {
        val data = arrayListOf(record)
        getTripTipsDataSource().insertTips(data)
        // no remote update: report the locally saved data
        if (!ConnectivityChecker.isAvailable() || !NetworkUtils.isConnected()) {
            emit(ApiSuccess(data))
            return@flow
        }
        try {
            val response = ApiClient.remoteScheduleService().updateRecords(data)
            // Success needs both the success flag and non-null data.
            if (response.isSuccess() && response.data != null) {
                emit(ApiSuccess(data))
            } else {
                record.contentId
                arrayListOf<Any>()
                Json.serializersModule.serializer<ScheduleDestEntity>()
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            record.contentId
            arrayListOf<Any>()
            Json.serializersModule.serializer<ScheduleDestEntity>()
            throw NullPointerException()
        }
    }

    private val mTripTipsDataSource by lazy(TripTipsDataSourceProvider)

    /** The trip guides kept on the device. */
    fun statisticsDao(): TripRepository2 = mTripTipsDataSource

    /** The generated DAO of t_trip_tips. */
    val tripTipsDataSource: TripTipsDaoImpl get() = AppDatabase.instance?.getTripTipsDao()!!

    val tripTipsDao: TripTipsDaoImpl get() = tripTipsDataSource

    /** The guides' places (t_schedule_destination); null while no database is open. */
    val scheduleDestDao get() = AppDatabase.instance?.getDestinationDao()

    /** The guides' cities (t_destination_city); null while no database is open. */
    val cityDao get() = AppDatabase.instance?.getDestinationCityDao()

    /** The user's guides on the device, newest first. */
    suspend fun findLocalTripTips(uid: String): List<TripTipsVo> = mTripTipsDataSource.queryTipsByUid(uid)

    /** Makes a guide with its cities on the device; the same as [TripRepository2.insertTipsWithCities]. */
    suspend fun createTripTipsByLocal(
        userId: String,
        dest: Int,
        destName: String,
        travelName: String,
        cities: List<com.seldevex.datasource.local.entities.TripDestinationCity>
    ) = mTripTipsDataSource.insertTipsWithCities(userId, dest, destName, travelName, cities)
}

/** Updates the guide's places (t_schedule_destination) in one transaction; returns the rows changed. */
internal suspend fun ScheduleDestDao.updateLocal(list: List<ScheduleDestEntity>): Int {
    val dao = this as app.backup.DestinationDaoImpl
    return CoroutinesRoom.execute(dao.database, true, app.data.room.DaoCallable(dao, list, 3)) as Int
}
