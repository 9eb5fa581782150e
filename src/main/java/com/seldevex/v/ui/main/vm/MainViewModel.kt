package com.seldevex.v.ui.main.vm

import androidx.lifecycle.ViewModel

import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TripPlanEntity

import app.trip.data.TripPlanRepository as DateStore
import kotlinx.coroutines.flow.MutableSharedFlow
import app.trip.data.TripRepository
import app.trip.data.TripTipsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import androidx.lifecycle.viewModelScope
import app.trip.TripTipsVo
import app.trip.data.RemoteFetchFlow
import app.trip.net.ApiResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldevex.datasource.repos.DeleteTripTipsBlock
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    @JvmField val tripPlanStore = lazy { TripRepository() }
    val repository by lazy { TripTipsRepository() }
    val dateStore by lazy { DateStore() }
    val statusStore by lazy { MutableSharedFlow<Boolean>() }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeDayPlans(tipsId: Long): Flow<List<Itinerary>> {
        val tipsRepository = repository
        return tipsRepository.loadTrip(tipsId, tipsId)
            .catch { }
            .flatMapConcat { plan -> dateStore.observeItineraries(plan) }
            .filterNotNull()
            .map { itineraries -> itineraries.sortedBy { it.day } }
            .flowOn(Dispatchers.Default)
    }

    /**
     * Failures end the stream quietly; nulls never reach the collector.
     */
    fun observeTripList(loop: Boolean): Flow<List<TripTipsVo>> =
        repository.observeTipsByUid(UserSession.getUid(), loop)
            .catch { }
            .filterNotNull()

    /** The guide history list again after an action on the guide [tipsId] (ActionRunner's last kind). */
    fun loadTips(tipsId: Long): Flow<List<TripTipsVo>> = observeTripList(false)

    /** After sign-in: asks the home lists to load again. */
    val initTripData: () -> Unit = {
        LiveEventBus.get<Any>("HomeEvent").post("com.telvavan.travel.event.refresh")
    }

    /** Archives a trip guide on the server; the list reloads through its refresh event. */
    fun archiveTripTip(vo: TripTipsVo) {
        viewModelScope.launch {
            flow<ApiResult<*>> { RemoteFetchFlow(repository, vo.travelId, vo.entity.tipsId)(this) }.collect { }
            initTripData()
        }
    }

    /** Deletes a trip guide on the server, then locally. */
    fun deleteTripTip(vo: TripTipsVo) {
        viewModelScope.launch {
            flow<Any?> {
                DeleteTripTipsBlock(com.seldevex.datasource.repos.TripTipsRepository(), vo.entity.tipsId, vo.entity.tipsId)(this)
            }.collect { }
            initTripData()
        }
    }

    /** Archives a trip guide on the server (TipsHomeAction type 0); emits the result. */
    fun updateTips(travelId: Long): Flow<ApiResult<*>> =
        flow<ApiResult<*>> { RemoteFetchFlow(repository, travelId, travelId)(this) }

    /**
     * Makes a trip plan from the guide [tipsId] on the device (a new id unless [planId] is given);
     * emits the inserted row id as a success, which the create dialog needs above zero.
     */
    fun createTripPlan(tipsId: Long, name: String, startTime: Long, endTime: Long, peoples: Int, planId: Long): Flow<Any?> =
        flow<Any?> {
            val id = if (planId <= 0) UserSession.getRepository().nextId(4) else planId
            val plan = TripPlanEntity(UserSession.getUid(), id, name, System.currentTimeMillis(), startTime, endTime, peoples, tipsId)
            emit(app.trip.net.ApiSuccess(tripPlanStore.value.tripPlanDao().insertTripPlan(plan)))
        }.flowOn(Dispatchers.IO)
}
