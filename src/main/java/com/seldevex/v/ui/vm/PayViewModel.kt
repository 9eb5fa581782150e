package com.seldevex.v.ui.vm

import androidx.lifecycle.ViewModel
import app.trip.data.AppServices

class PayViewModel : ViewModel() {
    /**
     * Resolved on first access, not when the view model is constructed.
     */
    private val lazyValue by lazy { AppServices.weatherRepository.value }
}
