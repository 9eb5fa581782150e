/*
 * Lifecycle observer that, on its owner's creation, subscribes an EventObserver built from this
 * instance with index 2 to a login refresh channel, and holds the login callback.
 */
package com.seldevex.v.event

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.location.EventObserver
import refresh.RefreshCallback
import app.trip.data.CommonUtils

@StabilityInferred(parameters = 0)
class LoginStateEvent : DefaultLifecycleObserver {
	var loginCallback: RefreshCallback? = null

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
		CommonUtils.eventChannel("com.telvavan.login.event.refresh").observe(owner, EventObserver(this, 2))
	}

	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
		loginCallback = null
		// Unlike HomeEvent, it also unregisters itself from the owner's lifecycle.
		owner.lifecycle.removeObserver(this)
	}
}
