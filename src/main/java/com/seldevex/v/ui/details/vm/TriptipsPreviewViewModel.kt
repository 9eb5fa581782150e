/*
 * Turns a guide's schedule into the ordered rows of a day-by-day preview and serves them as
 * LiveData. initItems reads the guide's extended place rows once, then emits whatever
 * buildDayPreviews makes from each schedule result together with those rows. For each day,
 * buildDayPreviews adds a title row, a map row holding a driving route and the day's points, and
 * one place row per stop.
 */
package com.seldevex.v.ui.details.vm

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.datasource.local.entities.PlaceExtendEntity
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.map.core.LocationPoint
import app.trip.data.AppServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationServices
import com.seldevex.datasource.repos.getTipsByTripIdFlow
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.trip.net.isSuccess
import app.travel.schedule.MapItem
import app.travel.schedule.PlaceItem
import app.travel.schedule.TitleItem
import strings.orDefault
import app.blur.AppUtils

@StabilityInferred(parameters = 0)
class TriptipsPreviewViewModel : ViewModel() {
    val cityLazy: Lazy<String> = lazy { "" }
    /**
     * Resolved once, when the view model is created, from the provider's lazy value.
     */
    val repository = com.seldevex.datasource.repos.ReposProvider.placeExtendRepository.value

    /**
     * The preview's rows for the guide [tipsId]: for each day its title, its map and its places
     * (buildDayPreviews), again each time the guide's places are read (local rows, then the
     * server's when there are none).
     */
    fun initItems(tipsId: Long): androidx.lifecycle.LiveData<List<Any>> = androidx.lifecycle.liveData {
        // Read only once, before collecting, so every emitted list uses this same snapshot of
        // place rows.
        val placeList = repository.queryByTips(tipsId)
        kotlinx.coroutines.flow.flow<ApiResult<List<ScheduleDestEntity>>> {
            // The flow's own collector is handed to the repository, which emits the results into
            // it.
            com.seldevex.datasource.repos.TripTipsRepository().getTipsByTripIdFlow(this, tipsId, tipsId)
        }.collect { emit(buildDayPreviews(this@TriptipsPreviewViewModel, it, placeList)) }
    }

    companion object {
        suspend fun buildDayPreviews(
            model: TriptipsPreviewViewModel,
            result: ApiResult<List<ScheduleDestEntity>>,
            placeList: List<PlaceExtendEntity>
        ): List<Any> {
            // Emitting this empty list clears any rows shown for an earlier result.
            if (!result.isSuccess()) {
                return emptyList()
            }

            val items = ArrayList<Any>()

            // 按天分组
            val byDay = (result as ApiSuccess<List<ScheduleDestEntity>>).data.groupBy { it.day }

            // Days keep the order in which they first appear in the data and are not sorted:
            // entries for days 2, 1, 2 give DAY 2 and then DAY 1. Each title joins the day's
            // addresses with arrows, as in A➙B➙C.
            byDay.map { (day, list) ->
                items.add(TitleItem("DAY $day", list.joinToString("➙") { entity -> entity.address }))

                // 在 IO 线程中取出当天各地点的坐标
                val points = withContext(Dispatchers.IO) {
                    list.map { entity -> LongLat.parse(entity.longLat) }
                }
                val application: Application = com.blankj.utilcode.util.Utils.getApp()
                // Called once for each day, in turn, always with the same fixed city name.
                val routes = LocationServices.routeRepository.value.planDrivingRoute(
                    points,
                    application,
                    "天津市"
                )
                items.add(
                    MapItem(
                        day,
                        routes,
                        list.map { entity ->
                            val lat = LongLat.parse(entity.longLat)
                            LocationPoint(lat.latitude, lat.longitude)
                        }.toCollection(ArrayList()),
                        list
                    )
                )

                // 插入 poi 对象
                val places = list.map { entity ->

                    PlaceItem(
                        entity.address,
                        entity.addressByLocation.orDefault(""),
                        entity,
                        placeList.firstOrNull { it.placeId == entity.contentId }?.content.orDefault("")
                    )
                }
                // Place rows follow the day's map row. A stop whose contentId matches no placeId
                // in the place rows gets empty content.
                items.addAll(places)

                places
            }

            return items
        }

    }
}
