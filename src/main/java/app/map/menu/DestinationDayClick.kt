package app.map.menu

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.livedata.LiveDataObserverWrapper
import app.callbacks.CreateTripTipsCallback
import app.travel.schedule.ScheduleDestinationSaver
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.vm.TripPlanViewModel

/**
 * A tap on a day in the place menu (ClickHandler's kind 1, the role its caller uses): saves the
 * place for that day; a true result reloads the trip.
 */
class DestinationDayClick(
    private val form: CreateOrEditTripTipsFragment,
    private val destination: ScheduleDestination?
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val view = first as View
        second as Int
        val planId = third as Int
        // A null destination does nothing.
        if (destination != null) {
            val viewModel: TripPlanViewModel = form.tripPlanViewModel
            val data: LiveData<Any?> = liveData(block = ScheduleDestinationSaver(destination, planId, viewModel, null))
            // Observing with the view lifecycle owner stops the callback once the fragment's view
            // is destroyed.
            data.observe(form.viewLifecycleOwner, LiveDataObserverWrapper(CreateTripTipsCallback(form, 4), 10))
        }
        return Unit
    }
}
