package com.seldevex.v.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seldevex.android.base.data.City
import com.seldevex.datasource.repos.ReposProvider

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
}
