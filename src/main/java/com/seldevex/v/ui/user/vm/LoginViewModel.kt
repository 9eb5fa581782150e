/*
 * Holds one LoginComponent, built lazily, for the life of the view model. Sign-in is returned as a
 * flow built from a LoginRequestFlow. When the view model is cleared, the component's registered
 * callbacks are emptied.
 */
package com.seldevex.v.ui.user.vm

import androidx.lifecycle.ViewModel
import login.LoginComponent

class LoginViewModel : ViewModel() {
    val componentLazy = lazy(LazyThreadSafetyMode.NONE) { LoginComponent() }

    val component: LoginComponent get() = componentLazy.value

    /** The sign-in with another service's [account] and [password]: the processed result, once. */
    fun login(account: String, password: String) =
        app.trip.data.LoginRequestFlow(app.trip.data.AppServices.loginSyncRepository(), account, password).asFlow()

    public override fun onCleared() {
        super.onCleared()
        // Reading value here builds the component if it was never used, only so its callback list
        // can be cleared.
        componentLazy.value.callbackRegistry.value.callbacks.items.clear()
    }
}
