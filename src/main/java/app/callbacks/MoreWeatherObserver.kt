/*
 * Handles a city list in two steps chosen by mode: mode 0 loads forecasts for a non-null list and
 * observes them with a mode-1 instance, which shows the emitted items in the fragment's recycler
 * view.
 */
package app.callbacks

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.base.livedata.LiveDataObserverWrapper
import app.ui2.replaceAdapterItems
import app.city.flow.WeatherForecastSource
import com.seldevex.v.ui.details.MoreWeatherFragment

class MoreWeatherObserver(
    val fragment: MoreWeatherFragment,
    val mode: Int
) : Function1<List<*>?, Unit> {
    
    override fun invoke(list: List<*>?) {
        when (mode) {
            0 -> {
                if (list != null) {
                    val weather = androidx.lifecycle.ViewModelProvider(fragment)[com.seldevex.v.ui.vm.WeatherViewModel::class.java]
                    // The loader is the compiled suspend block that fills the live data
                    @Suppress("UNCHECKED_CAST")
                    val forecastFlow = liveData(
                        block = WeatherForecastSource(list as List<com.seldevex.android.base.data.City>, weather)::emitTo
                    )
                    // Observation is tied to the view lifecycle, so it stops when the view is
                    // destroyed.
                    forecastFlow.observe(fragment.viewLifecycleOwner, LiveDataObserverWrapper(MoreWeatherObserver(fragment, 1), 11))
                }
            }
            else -> {
                val recyclerView = fragment.mBinding.recyclerView
                // A null list throws here, and the items are copied before they reach the adapter.
                @Suppress("UNCHECKED_CAST") recyclerView.replaceAdapterItems(ArrayList(list!!) as ArrayList<Any>)
            }
        }
    }
}
