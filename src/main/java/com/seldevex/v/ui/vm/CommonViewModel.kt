package com.seldevex.v.ui.vm

import androidx.lifecycle.ViewModel
import app.trip.data.AppServices

class CommonViewModel : ViewModel() {
    init {
        // This only builds a Lazy; nothing resolves the repository here.
        lazy { AppServices.weatherRepository.value }
    }
}
