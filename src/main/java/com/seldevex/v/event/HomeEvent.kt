/*
 * Lifecycle observer that, once its owner is created, subscribes three named event channels from
 * CommonUtils, each with a HomeEventObserver built from this instance and its own index. It also
 * holds three optional refresh listeners for the owning screen.
 */
package com.seldevex.v.event

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.callbacks.BindingDispatchLambda
import app.home.event.HomeEventObserver
import app.home.tips.TripTipsViewStubProvider
import app.ui.edit.ResultHandlerFunction
import app.trip.data.CommonUtils

@StabilityInferred(parameters = 0)
class HomeEvent : DefaultLifecycleObserver {
	/**
	 * Each listener is null until the screen assigns it, and is set back to null on destroy.
	 */
	var poiRefreshListener: (() -> Any?)? = null
	var scheduleRefreshListener: ResultHandlerFunction? = null
	var dayRefreshListener: BindingDispatchLambda? = null

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
		CommonUtils.eventChannel("HomeEvent").observe(owner, HomeEventObserver(this, 0))
		CommonUtils.eventChannel("com.telvavan.travel.event.schedule.refresh").observe(owner, HomeEventObserver(this, 1))
		CommonUtils.eventChannel("com.trip.plan.event.refresh").observe(owner, HomeEventObserver(this, 2))
	}

	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
		// Clearing all three on destroy means this observer keeps none of the destroyed screen's
		// callbacks.
		poiRefreshListener = null
		scheduleRefreshListener = null
		dayRefreshListener = null
	}
}
