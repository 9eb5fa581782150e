/*
 * Ties a local broadcast receiver to a lifecycle owner. The constructor adds itself as an
 * observer, onCreate registers a receiver for the actions from getActions, and onDestroy
 * unregisters that receiver. Each received non-null intent is passed to handleEvent. With a null
 * context nothing is ever registered.
 */
package com.seldevex.android.base.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

abstract class EventBroadcast(
    private val context: Context?,
    owner: LifecycleOwner
) : DefaultLifecycleObserver {

    private var receiver: EventReceiver? = null

    init {
        // If the owner is already past CREATED, the lifecycle delivers onCreate to this observer
        // right away.
        owner.lifecycle.addObserver(this)
    }

    abstract fun handleEvent(intent: Intent?)

    abstract fun getActions(): ArrayList<String>

    final override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        context?.let { ctx ->
            val filter = IntentFilter().apply {
                // getActions is read once, at registration; later changes to the list have no
                // effect.
                getActions().forEach {
                    addAction(it)
                }
            }
            receiver = EventReceiver()
            LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver!!, filter)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The receiver reference is kept after unregistering.
        receiver?.let { receiver ->
            context?.let { ctx ->
                LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver)
            }
        }
    }

    inner class EventReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Null intents are dropped without calling handleEvent.
            intent?.also {
                handleEvent(it)
            }
        }
    }
}
