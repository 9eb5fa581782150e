package com.seldevex.datasource.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Screen receiver of the location tracker (LocationTracker registers it for screen on, screen off and user
 * present, and sets [listener]; LocationCenterService unregisters it and clears [listener]).
 */
class ScreenListener : BroadcastReceiver() {

    /** Gets each broadcast; null once the receiver is unregistered. */
    var listener: ((Intent?) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        listener?.invoke(intent)
    }
}
