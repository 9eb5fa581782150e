package com.seldevex.v.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seldevex.android.base.data.City
import com.seldevex.datasource.repos.ReposProvider
import app.textlayout.MapNavigator
import app.city.flow.CityListLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CityViewModel : ViewModel() {
    private val lazyValue by lazy { ReposProvider.weatherRepository.value }
    val selectedCities = ArrayList<City>()
    val selectedCitiesData = MutableLiveData<ArrayList<City>>()
    internal val cities = ArrayList<City>()
    /**
     * Must run on the main thread because it uses setValue. The same list instance is republished
     * after each add or remove.
     */
    fun toggleCity(city: City) {
        val selectedCities = selectedCities
        if (selectedCities.contains(city)) {
            selectedCities.remove(city)
        } else {
            selectedCities.add(city)
        }
        selectedCitiesData.value = selectedCities
    }

    /** The provinces with their cities (county-level cities first), read from the bundled city list. */
    suspend fun loadProvinces(): ArrayList<City> = MapNavigator.filterCities()

    /** Every province followed by its cities, read once off the main thread and kept in [cities]. */
    suspend fun loadCities(): ArrayList<City> {
        if (cities.isEmpty()) {
            withContext(Dispatchers.IO) { CityListLoader(this@CityViewModel)(this) }
        }
        return cities
    }
}
