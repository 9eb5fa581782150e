/*
 * Lifecycle observer that acts only in onDestroy, where its body asserts a null local as non-null.
 */
package com.calderen.android.base.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FragmentReleaseObserver:DefaultLifecycleObserver{
    override fun onDestroy(owner: LifecycleOwner) {
        // Always throws a NullPointerException.
        val value : String? = null
        value!!
    }
}
