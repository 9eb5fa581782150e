/*
 * Broadcast event that listens for a single POI refresh action and passes the selected day from
 * the intent to an optional listener, which is dropped on destroy.
 */
package com.seldevex.v.event

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.callbacks.CreateTripTipsCallback
import com.seldevex.android.base.event.EventBroadcast

@StabilityInferred(parameters = 0)
class SelectPoiEvent(context: Context, owner: LifecycleOwner) : EventBroadcast(context, owner) {
	internal var daySelectListener: CreateTripTipsCallback? = null

	override fun getActions(): ArrayList<String> {
		return arrayListOf("com.trip.poi.event.refresh")
	}

	override fun handleEvent(intent: Intent?) {
		if (intent != null && intent.action == "com.trip.poi.event.refresh") {
			// Falls back to -1 when the intent has no selectDay extra, and the listener gets that
			// value unchanged.
			val intExtra = intent.getIntExtra("selectDay", -1)
			val listener = daySelectListener
			listener?.invoke(intExtra)
		}
	}

	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
		daySelectListener = null
	}
}
