package com.seldevex.v.ui.edit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.backup.ScheduleRepository
import app.backup.TripPlanRepository
import app.playservices.AppUtils
import app.trip.data.TripRepository2
import com.seldevex.datasource.local.entities.DestinationBaseStatistics
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * What the trip edit screens (PoiSearchFragment, CreateTripTrainFragment, EditTravelFlightRecordFragment)
 * call on the shared view models, repositories and lists, written from those callers.
 */

/** Every place of the trip [tipsId], day by day and in each day's order (the t_schedule_destination rows). */
fun TripRepository2.getAllPlaces(tipsId: Long): Flow<Any?> = flow {
    val places = ScheduleRepository()
    for (row in getInsertDao().getDayCounts(tipsId)) {
        places.getDestinationsByDay(tipsId, (row as DestinationBaseStatistics).day).forEach { emit(it) }
    }
}

/** Shows the error's message as a short toast. */
fun Fragment.showToast(error: Throwable) = AppUtils.showToast(error.message)

/** Closes the activity's top fragment (pops its back stack once); with none stacked, closes the screen. */
fun FragmentActivity.removeFragment() {
    if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
}

/** The day being edited: [day] is 1-based. */
class ScheduleEditState(val day: Int)

/** The day the schedule screens have selected ([TravelScheduleViewModel.selectedDay] is 0-based). */
val TravelScheduleViewModel.editState: ScheduleEditState get() = ScheduleEditState(selectedDay + 1)

/** The places of day [day] of the trip [tripId]; the result carries the error when the read fails. */
fun TravelScheduleViewModel.requestDay(day: Int, tripId: String, planId: String, travelId: String): LiveData<Result<List<*>>> =
    liveData { emit(runCatching { ScheduleRepository().getDestinationsByDay(tripId.toLong(), day) }) }

/** The trip's first and last city, which the train form offers as its stations. */
class TripCityStations(val startAt: String, val endAt: String)

/** The stations of the trip [travelId] (its first and last city); null when the trip has no city. */
fun TravelScheduleViewModel.requestTripCity(travelId: Long): LiveData<TripCityStations?> =
    loadDay(travelId).map { cities ->
        cities?.takeIf { it.isNotEmpty() }?.let { TripCityStations(it.first().name, it.last().name) }
    }

/** The start of a plan, in epoch millis. */
class PlanTime(val dateAt: Long)

/** The start of the plan [planId]; nothing is sent when there is no such plan. */
fun TripPlanViewModel.requestTripPlanTime(planId: Long): LiveData<PlanTime> = liveData {
    TripPlanRepository().queryPlansByIds(listOf(planId.toString())).firstOrNull()?.let { emit(PlanTime(it.startTime)) }
}
