/*
 * Once started, counts down 90 seconds, passing whole seconds left to the callback each tick and
 * (true, 0) at the end; a destroyed observed lifecycle cancels it.
 */
package com.seldevex.v.utils

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class CodeCountDownTimer(private val callback: (finished: Boolean, seconds: Long) -> Unit) :
    CountDownTimer(90000L, 1000L), DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cancel()
    }

    override fun onFinish() {
        callback(true, 0L)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Division floors, so 89,500 ms left reports 89.
        callback(false, millisUntilFinished / 1000)
    }
}
