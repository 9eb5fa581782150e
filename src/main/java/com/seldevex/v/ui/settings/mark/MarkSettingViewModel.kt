/*
 * Holds mark-setting state in a StateFlow and starts loading as soon as the view model is created,
 * handing itself to the imported loader inside viewModelScope.
 */
package com.seldevex.v.ui.settings.mark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import app.devicepicker.loadSettingsAction as LoadSettingsLauncher
import app.devicepicker.MarkSettingsState as MarkSettingState
import app.devicepicker.SettingMode

class MarkSettingViewModel : ViewModel() {

    var loadJob: SettingMode? = null

    val state = MutableStateFlow(MarkSettingState())
    /**
     * uiState is the same MutableStateFlow instance, not a read-only view, so a write through
     * either name is seen by collectors of both.
     */
    val uiState = state

    init {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch {
            LoadSettingsLauncher(this@MarkSettingViewModel)
        }
    }
}
