package app.collectors

import androidx.lifecycle.asLiveData
import app.base.livedata.LiveDataObserverWrapper
import app.blur.AppUtils as BlurAppUtils
import app.city.flow.TransformingFlow
import app.flowext.FlowExtensions
import app.map2.LoadingDialogHelper
import app.travel.schedule.FlowCatchHandler
import app.travel.schedule.catch
import app.trip.data.TripTipsSaveCoroutine
import app.ui.actions.ActionHandler
import com.seldevex.android.base.data.City
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TripDestinationCity
import com.seldevex.v.view.CreateTripTipsBaseInfoFragment

/**
 * The answer to the city look-up of the new-trip form (CreateTripTipsBaseInfoFragment, observed
 * by DebouncedClickListener): closes the loading dialog, then saves the new trip titled [title]
 * with the picked [citiesResponse] as its destination cities (tipsId 0), and hands the saved trip
 * to ActionHandler(fragment, 8) while the fragment's view lives. The result itself is not read.
 * This is the role that ComposeLambdaDispatcher's kind 2 played.
 */
class CitiesTripSaveCallback(
    private val fragment: CreateTripTipsBaseInfoFragment,
    private val title: String,
    private val citiesResponse: List<City>,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        val response = p as Result<*>
        LoadingDialogHelper.dismissLoading()
        if (!response.isFailure || response.isFailure) {
            val scheduleVM = fragment.travelScheduleViewModel
            val day = fragment.dayCount
            val destinationCities = citiesResponse.map { city ->
                TripDestinationCity(cityName = city.name, cityCode = city.code, tipsId = 0L)
            }
            @Suppress("UNCHECKED_CAST")
            val safeResponse = BlurAppUtils.copyOrEmpty(destinationCities) as List<TripDestinationCity>
            val repository = scheduleVM.getScheduleRepository()
            val uid = UserSession.getUid()
            val saveTrip = TripTipsSaveCoroutine(
                null,
                repository,
                title,
                day,
                "",
                uid,
                safeResponse,
                safeResponse,
                safeResponse
            )
            val tripFlow = FlowExtensions.wrapFlow(TransformingFlow(saveTrip))
            val tripState = tripFlow.catch(FlowCatchHandler(3, 0, null)).asLiveData()
            tripState.observe(
                fragment.viewLifecycleOwner,
                LiveDataObserverWrapper(ActionHandler(fragment, 8), 3)
            )
        }
    }
}
