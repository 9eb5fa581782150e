/*
 * Lifecycle observer that acts only in onCreate, where its body asserts a null local as non-null.
 */
package com.calderen.android.base.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AutoClearedValueObserver:DefaultLifecycleObserver{
    override fun onCreate(owner: LifecycleOwner) {
        // Always throws a NullPointerException.
        val value : String? = null
        value!!
    }
}
