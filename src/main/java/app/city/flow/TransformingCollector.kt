/*
 * Adapts each value arriving from a flow into the shape downstream expects, using one conversion
 * per instance chosen by the integer kind set at construction. Each emit casts the untyped value
 * to what that kind assumes, so a value of another type throws ClassCastException. Most kinds
 * forward exactly one converted value; kind 6 forwards every item of an inner flow, and kind 7
 * drops nulls. Several kinds unwrap an ApiResult and substitute an empty list when it is not a
 * success. TransformingFlow builds these collectors with kinds 0, 1, 6 and 8.
 */
package app.city.flow

import app.bookmark.model.CityNameSelector
import app.trip.TripTipsVo
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.trip.net.asSuccess
import app.trip.net.isSuccess
import com.seldevex.android.base.data.City
import com.seldevex.datasource.local.dao.CityEntity
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.TripWithDestinationCity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Collector that converts each value according to [kind] before passing it to [downstream].
 */
@Suppress("UNCHECKED_CAST")
internal class TransformingCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Builds each City from the entity's id and name, with the stored image path appended
            // to a fixed image host prefix.
            0 -> downstream.emit((value as List<CityEntity>).map { entity ->
                City(entity.cityId, entity.cityName, img = "http://img.cdn.example/" + entity.img)
            }.toMutableList())
            // Suspends until the Deferred completes and forwards its result; a Deferred that
            // failed rethrows its exception here.
            1 -> downstream.emit((value as Deferred<*>).await())
            2 -> {
                val result = value as ApiResult<*>
                // A non-success result becomes an empty list, so downstream sees failure the same
                // way as no data.
                downstream.emit(if (result.isSuccess()) (result as ApiSuccess<*>).data as List<Any?> else emptyList<Any?>())
            }

            // Keeps only each config row's configs field, preserving order and count.
            3 -> downstream.emit((value as List<RemoteConfigEntity>).map { it.configs })
            4 -> {
                val result = value as ApiResult<*>
                downstream.emit(if (result.isSuccess()) (result as ApiSuccess<*>).data as List<Any?> else emptyList<Any?>())
            }
            5 -> {
                val scheduleDestinations = value as ApiResult<*>
                downstream.emit(
                    if (scheduleDestinations.isSuccess()) {
                        ((scheduleDestinations as ApiSuccess<*>).data as Iterable<ScheduleDestEntity>).map {
                            // Pairs each destination's address with its day as text, e.g. day 3
                            // gives (address, "3").
                            it.address to it.day.toString()
                        }.toMutableList()
                    } else {
                        ArrayList<Pair<Any?, String>>()
                    }
                )
            }

            // One incoming value can emit many items or none, because the whole inner flow is
            // collected here.
            6 -> downstream.emitAll(value as Flow<Any?>)
            // Null values are skipped; any other value passes through unchanged.
            7 -> value?.let { downstream.emit(it) }
            8 -> {
                val search = (value as ApiResult<*>).asSuccess().data as Iterable<TripWithDestinationCity>
                // Each trip's name joins its destination city names with "-" using the first-name
                // selector, e.g. two cities A and B give "A-B".
                downstream.emit(search.map { tripWithDestinationCity ->
                    TripTipsVo(
                        citiesName = tripWithDestinationCity.destinationCity.joinToString(
                            separator = "-",
                            transform = CityNameSelector.cityNameFirst
                        ),
                        travelId = tripWithDestinationCity.tripTips.tipsId,
                        entity = tripWithDestinationCity.tripTips
                    )
                }.toMutableList())
            }

            9 -> {
                val result = value as ApiResult<*>
                // Unwraps the same way as kinds 2 and 4, but a non-success result produces a new
                // ArrayList instead.
                downstream.emit(if (result.isSuccess()) (result as ApiSuccess<*>).data as List<Any?> else ArrayList<Any?>())
            }
            else -> {
                // Every kind outside 0 to 9 lands here, building TripTipsVo like kind 8 but naming
                // cities with the second-name selector.
                val destinationCities = value as ApiResult<*>
                downstream.emit(
                    if (destinationCities.isSuccess()) {
                        ((destinationCities as ApiSuccess<*>).data as Iterable<TripWithDestinationCity>).map { destinationCity ->
                            TripTipsVo(
                                citiesName = destinationCity.destinationCity.joinToString(
                                    separator = "-",
                                    transform = CityNameSelector.cityNameSecond
                                ),
                                travelId = destinationCity.tripTips.tipsId,
                                entity = destinationCity.tripTips
                            )
                        }
                    } else {
                        emptyList<TripTipsVo>()
                    }
                )
            }
        }
    }
}
