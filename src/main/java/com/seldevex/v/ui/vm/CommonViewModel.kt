/*
 * ViewModel whose init block wraps the weather repository lookup in lazy.
 */
package com.seldevex.v.ui.vm

import androidx.lifecycle.ViewModel
import com.seldevex.datasource.repos.ReposProvider

class CommonViewModel : ViewModel() {
    init {
        lazy { ReposProvider.weatherRepository.value }
    }
}
