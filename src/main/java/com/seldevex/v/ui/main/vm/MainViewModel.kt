package com.seldevex.v.ui.main.vm

import androidx.lifecycle.ViewModel

import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TripPlanEntity

import data.DateStore
import data.StatusStore
import data.TripPlanStore
import app.trip.data.TripTipsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MainViewModel : ViewModel() {
    val tripPlanStore by lazy { TripPlanStore() }
    val repository by lazy { TripTipsRepository() }
    val dateStore by lazy { DateStore() }
    val statusStore by lazy { StatusStore() }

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
    fun observeTripList(loop: Boolean): Flow<List<TripPlanEntity>> =
        repository.observePlans(UserSession.getSafeUid(), loop)
            .catch { }
            .filterNotNull()
}
