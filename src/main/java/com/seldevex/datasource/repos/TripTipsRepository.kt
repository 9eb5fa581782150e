package com.seldevex.datasource.repos

import app.trip.net.ApiSuccess
import com.blankj.utilcode.util.NetworkUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import kotlinx.coroutines.flow.flow
import api.ApiClient

class TripTipsRepository {

    fun getTripTipsDataSource() = SeldeVexDB.instance.insights()

    /**
     * The record is always upserted locally before the connectivity check, so an edit is kept even
     * when the remote update is skipped.
     */
    fun updateRecord(record: ScheduleDestEntity) = flow<Any> {
        val data = arrayListOf(record)
        getTripTipsDataSource().upsert(data)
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

}
