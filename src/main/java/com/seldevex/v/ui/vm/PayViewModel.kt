package com.seldevex.v.ui.vm

import androidx.lifecycle.ViewModel
import com.seldevex.datasource.repos.ReposProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.OrderApi
import app.trip.net.createApi
import app.trip.net.toResult
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.datasource.UserSession
import kotlinx.coroutines.launch

class PayViewModel : ViewModel() {
    /**
     * Resolved on first access, not when the view model is constructed.
     */
    private val lazyValue by lazy { ReposProvider.weatherRepository.value }

    /** Product id of the package the user tapped; null until one is. */
    var selectedPackageCode: String? = null

    /** Result of the last order request. */
    val orderResult = MutableLiveData<ApiResult<String>>()

    /** Places an order for the VIP package [productId] (the app has no payment SDK). */
    fun payVip(productId: String) {
        viewModelScope.launch {
            val result = try {
                createApi(OrderApi::class.java).createUnifiedOrder(UserSession.getUid(), productId).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                ApiFailure(msg = e.message.orEmpty())
            }
            orderResult.value = result
            if (result is ApiFailure) ToastUtils.showShort(result.msg)
        }
    }
}

