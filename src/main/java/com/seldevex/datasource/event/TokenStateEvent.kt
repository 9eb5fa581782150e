/*
 * Lifecycle observer that subscribes to the logout event on LiveEventBus when its owner is created
 * and forwards each post to a settable callback.
 */
package com.seldevex.datasource.event

import com.jeremyliao.liveeventbus.LiveEventBus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class TokenStateEvent: DefaultLifecycleObserver {

    var logoutSubscription: (() -> Unit)? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Runs the registered callback whenever a logout event is posted
        LiveEventBus.get<Unit>("com.telvavan.login.event.logout").observe(owner) {
            logoutSubscription?.invoke()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dropping the callback here stops it from being held past the owner's lifetime.
        logoutSubscription = null
    }

}
