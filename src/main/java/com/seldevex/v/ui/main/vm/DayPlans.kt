package com.seldevex.v.ui.main.vm

import app.backup.ScheduleRepository
import app.textlayout.DateUtils2
import app.trip.data.TripPlanRepository
import app.trip.data.TripRepository2
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.TripPlanEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The day plans of a trip guide, for [MainViewModel.observeDayPlans]: the signed-in user's plans
 * made from the guide [tipsId] (a plan's travelId is its guide), one after another.
 */
fun TripRepository2.loadTrip(tipsId: Long, planId: Long): Flow<TripPlanEntity> = flow {
    TripPlanRepository().loadTripPlans(UserSession.getUid(), false)
        .map { it.tripPlan }
        .filter { it.travelId == tipsId }
        .forEach { emit(it) }
}

/** One itinerary per day of [plan], holding the guide's places of that day in their order. */
fun TripPlanRepository.observeItineraries(plan: TripPlanEntity): Flow<List<Itinerary>> = flow {
    val days = DateUtils2.daysBetween(plan.startTime, plan.endTime)
    val destinations = ScheduleRepository()
    emit(days.mapIndexed { index, time ->
        val tips = destinations.getDestinationsByDay(plan.travelId, index + 1).filterIsInstance<ScheduleDestEntity>()
        Itinerary(index + 1, days.size, time, tips, plan)
    })
}
