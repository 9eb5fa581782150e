/*
 * Gives screens the weather repository, read from ReposProvider when built.
 */
package com.seldevex.v.ui.vm

import androidx.lifecycle.ViewModel
import com.seldevex.datasource.repos.ReposProvider

class WeatherViewModel : ViewModel() {
    val repository = ReposProvider.weatherRepository.value
}
