/*
 * Exposes the signed-in user's info and the VIP packages on offer as LiveData. Construction
 * launches a collection of the stored user info into userLiveData, which the UI reads through the
 * read-only userData; getUserInfo reloads it through a loader given this view model.
 * vipVersionsLiveData fetches the packages once it gains an observer and turns each into a
 * StringRecord.
 */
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
import androidx.lifecycle.liveData
import app.bookmark.model.UserInfoLoader
import app.bookmark.model.StringRecord
import com.seldevex.datasource.remote.bean.AppResponse
import com.seldevex.datasource.remote.dto.VipPackage
import com.seldevex.datasource.repos.ReposProvider

class UserViewModel : ViewModel() {
    val userRepository: LoginSyncRepository = AppServices.loginSyncRepository()
    val userLiveData = MutableLiveData<Any?>()
    val userData: LiveData<Any?> = userLiveData

    init {
        viewModelScope.launch {
            userLiveData.loadUserData()
        }
    }

    /**
     * Collects on viewModelScope, which runs on the main thread, so setting value directly is
     * allowed; the flow shown below emits one value and ends.
     */
    private suspend fun MutableLiveData<Any?>.loadUserData() {
        userRepository.observeUserData().onEach {
            value = it
        }.collect()
    }

    /** Reloads the signed-in user's info into [userLiveData]. */
    fun getUserInfo() {
        viewModelScope.launch { UserInfoLoader(this@UserViewModel)() }
    }

    /** The VIP packages on offer, as cells show them: name, product id, price and cost price. */
    val vipVersionsLiveData: LiveData<List<StringRecord>> = liveData {
        val packages = try {
            ReposProvider.createUserRepository().getVipPackage()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Takes data from an AppResponse or uses the result itself; anything that is not a list,
        // including a null data field, gives an empty list.
        val list = ((packages as? AppResponse<*>)?.data ?: packages) as? List<*>
        emit(list.orEmpty().filterIsInstance<VipPackage>().map { vip ->
            StringRecord().apply {
                name = vip.productName
                code = vip.productId.toString()
                note = vip.price
                description = vip.costPrice
                enabled = vip.status == 1
            }
        })
    }
}

/** The signed-in user's info as stored on the device (null when signed out). */
private fun LoginSyncRepository.observeUserData(): kotlinx.coroutines.flow.Flow<Any?> =
    kotlinx.coroutines.flow.flow { emit(com.seldevex.datasource.UserSession.loadUserInfo()) }
