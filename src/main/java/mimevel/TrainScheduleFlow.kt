/*
 * Builds and saves a train schedule from a departure leg and an arrival leg. Each station name,
 * with "站" appended, is geocoded on the IO dispatcher through GeocodeSearch. The first match
 * becomes a PoiAddress, or null when nothing is found. A ScheduleTrain is then assembled from both
 * legs and both coordinates, mapped to an entity with ScheduleMapper, and saved through
 * TrainSyncCoroutine. The results are collected into the LiveData scope.
 */
package mimevel

import app.travel.schedule.catch
import app.textlayout.formatMillis
import app.travel.schedule.ScheduleMapper
import android.app.Application
import androidx.lifecycle.LiveDataScope
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeSearch
import com.seldevex.datasource.remote.Train
import com.seldevex.map.core.PoiAddress
import com.seldevex.v.ui.details.ScheduleTrain
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import app.textlayout.DateUtils2.FORMAT
import app.city.flow.TransformingFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import app.ui2.toLongLat
import app.trip.data.TrainSyncCoroutine
import app.travel.schedule.FlowCatchHandler
import app.travel.schedule.LiveDataCollector
import services.poiRepository
import app.playservices.AppUtils

internal class TrainScheduleFlow(private val departTrain: Train, private val arrivalTrain: Train,
    private val date: Long, private val viewModel: TravelEditScheduleViewModel,
    private val scheduleId: Long,) {
    suspend operator fun invoke(scope: LiveDataScope<Any>) {
        // The two lookups run one after the other, so the total wait is the sum of both.
        // getFromLocationName is a synchronous call, which is why it runs in the IO context.
        val departPoi = withContext(Dispatchers.IO) {
            val application = viewModel.getApplication<Application>()
            val query = departTrain.departStation.plus("站")
            // the POI service is obtained before the geocoder is created
            poiRepository
            val addresses = GeocodeSearch(application).getFromLocationName(GeocodeQuery(query, ""))
            // Only the first geocoder result is used. A null or empty result list leaves departPoi
            // as null, and the same applies to arrivalPoi below.
            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses.first()
                PoiAddress(address.formatAddress, address.city, address.adcode,
                    address.latLonPoint.latitude, address.latLonPoint.longitude)
            } else {
                null
            }
        }
        val arrivalPoi = withContext(Dispatchers.IO) {
            val application = viewModel.getApplication<Application>()
            // Departure fields always come from departTrain and arrival fields from arrivalTrain.
            // Passing the same Train twice therefore describes a single leg from its departure
            // station to its arrival station.
            val query = arrivalTrain.arrivalStation.plus("站")
            // the POI service is obtained before the geocoder is created
            poiRepository
            val addresses = GeocodeSearch(application).getFromLocationName(GeocodeQuery(query, ""))
            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses.first()
                PoiAddress(address.formatAddress, address.city, address.adcode,
                    address.latLonPoint.latitude, address.latLonPoint.longitude)
            } else {
                null
            }
        }
        // The id is 0L, and the millisecond date is turned into text with FORMAT. The train number
        // is read from arrivalTrain, not departTrain.
        val list = ScheduleTrain(
            0L, formatMillis(date, FORMAT),
            departTrain.departTime, arrivalTrain.arrivalTime, departTrain.departStation,
            arrivalTrain.arrivalStation, arrivalTrain.trainNum, null, null, null, "", "",
            departPoi.toLongLat(), arrivalPoi.toLongLat(),
        )
        val repository = viewModel.poiCache.value
        // The entity is tied to scheduleId, and that one entity is passed to all three entity
        // arguments of TrainSyncCoroutine.
        val entity = ScheduleMapper.toTrainEntity(list, scheduleId)
        TransformingFlow(TrainSyncCoroutine(null, repository,
            entity, entity, entity,)).flowOn(Dispatchers.IO).flowOn(Dispatchers.IO).catch(FlowCatchHandler(3, 12, null))
            .collect(LiveDataCollector(scope, 11))
    }
}
