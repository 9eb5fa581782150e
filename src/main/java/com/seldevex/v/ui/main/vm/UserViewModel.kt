package com.seldevex.v.ui.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.trip.data.AppServices
import app.trip.data.LoginSyncRepository

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class UserViewModel : ViewModel() {
    val userRepository: LoginSyncRepository = AppServices.userRepositoryLazy
    val userLiveData = MutableLiveData<Any?>()
    val userData: LiveData<Any?> = userLiveData

    init {
        // Collection is tied to viewModelScope and cancelled when the view model is cleared.
        viewModelScope.launch {
            userLiveData.loadUserData()
        }
    }

    private suspend fun MutableLiveData<Any?>.loadUserData() {
        userRepository.observeUserData().onEach {
            // Assigning value needs the main thread, which viewModelScope's dispatcher provides.
            value = it
        }.collect()
    }
}
