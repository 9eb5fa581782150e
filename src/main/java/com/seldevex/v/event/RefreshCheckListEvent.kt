/*
 * Lifecycle observer that registers itself with the given lifecycle and, on creation, subscribes
 * an EventObserver with index 3 to a check-list refresh channel; its callback is cleared on
 * destroy.
 */
package com.seldevex.v.event

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.location.EventObserver
import refresh.RefreshCallback
import app.trip.data.CommonUtils

@StabilityInferred(parameters = 0)
class RefreshCheckListEvent(lifecycle: Lifecycle) : DefaultLifecycleObserver {
	var checkListCallback: RefreshCallback? = null

	init {
		// Callers need only construct it. An AndroidX lifecycle already past CREATED delivers
		// onCreate at once.
		lifecycle.addObserver(this)
	}

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
		CommonUtils.eventChannel("com.seldevex.v.event.refresh.check").observe(owner, EventObserver(this, 3))
	}

	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
		checkListCallback = null
	}
}
