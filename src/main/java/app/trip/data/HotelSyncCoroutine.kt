package app.trip.data

import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import app.util.AppConfig2
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.trip.net.ApiFailure
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.dao.SyncDataSetEntity
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// 保存酒店到本地数据库,并尝试同步到远程服务器
internal suspend fun FlowCollector<ApiResult<Long>>.syncHotel(hotelRepository: TripRepository, hotel: ScheduleHotelEntity, data: ScheduleHotelEntity, requestData: ScheduleHotelEntity) {
    // 首先保存到本地数据库
    val saveHotel = hotelRepository.scheduleDao.saveHotel(hotel)
    // 未登录、未启用功能或本地保存失败时,直接发出本地保存结果
    if (!UserSession.isLoggedIn() || !AppConfig2.isFeatureEnabled() || saveHotel <= 0) {
        // saveHotel is the local row id. Without login or the feature flag, or when the id is zero
        // or less, no remote call is made and that id is emitted as success.
        emit(ApiSuccess(saveHotel))
        return
    }
    val remoteSaved = try {
        // 发送远程保存请求
        val response = ApiHelper.planApi.value.saveHotel(data)
        // Remote success needs both a successful response and non-null data.
        response.isSuccessful && response.data != null
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // 保存过程中如果出现异常,则打印异常堆栈
        e.printStackTrace()
        // An exception queues the same sync data but emits failure, even though the local save
        // succeeded.
        AppDatabase.instance?.getSyncDataSetDao()?.insertAll(listOf(SyncDataSetEntity(saveHotel, 7, "insert", Json.encodeToString(requestData))))
        // 发出错误结果
        emit(ApiFailure(500, "\u67e5\u8be2\u6570\u636e\u5f02\u5e38"))
        return
    }
    // 如果远程保存成功,则发出成功结果后返回
    if (remoteSaved) {
        emit(ApiSuccess(saveHotel))

        return
    }
    // 远程保存失败,记录待同步的数据
    AppDatabase.instance?.getSyncDataSetDao()?.insertAll(listOf(SyncDataSetEntity(saveHotel, 7, "insert", Json.encodeToString(requestData))))
    // When the remote save fails, requestData is queued as JSON under the local id, and the
    // caller still gets success.
    emit(ApiSuccess(saveHotel))
}

/**
 * The hotel save as a flow block, in the form HotelScheduleFlow builds it (the continuation is not used): runs
 * [syncHotel]. A hotel queued for later upload is a plan-family sync record of type 7 (4 plans, 5 to 7 their
 * flights, trains and hotels, uploaded by SyncDataWorker through the plan endpoint).
 */
class HotelSyncCoroutine(
    private val hotelRepository: TripRepository,
    private val hotel: ScheduleHotelEntity,
    private val data: ScheduleHotelEntity,
    private val requestData: ScheduleHotelEntity,
) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(
        completion: kotlin.coroutines.Continuation<*>?,
        hotelRepository: TripRepository,
        hotel: ScheduleHotelEntity,
        data: ScheduleHotelEntity,
        requestData: ScheduleHotelEntity,
    ) : this(hotelRepository, hotel, data, requestData)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.syncHotel(hotelRepository, hotel, data, requestData)
    }
}
