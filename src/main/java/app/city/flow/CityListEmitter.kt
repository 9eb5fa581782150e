/*
 * Emits the view model's city list into a LiveData scope, loading it on the IO dispatcher first
 * only while the list is empty.
 */
package app.city.flow

import androidx.lifecycle.LiveDataScope
import com.seldevex.android.base.data.City
import com.seldevex.v.ui.vm.CityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CityListEmitter(private val viewModel: CityViewModel) {

    suspend fun LiveDataScope<List<City>>.invoke() {
        // A non-empty list returns without emitting, so this call adds no new value for observers.
        if (viewModel.cities.isNotEmpty()) {
            return
        }
        withContext(Dispatchers.IO) {
            CityListLoader(viewModel)(this)
        }
        emit(viewModel.cities)
    }

}
