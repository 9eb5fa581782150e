package com.calderen.android.base.ext

import I6.h_2
import app.glide.SingletonProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import m8.D_2

class PollingChannel : DefaultLifecycleObserver {
    /**
     * No locking: first access happens in onDestroy, which lifecycle dispatch runs on the main
     * thread.
     */
    private val lazyValue: Lazy<h_2> = lazy(mode = LazyThreadSafetyMode.NONE) {
        SingletonProvider.getDefaultDispatcher()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        D_2.k(lazyValue.value)
    }

}
