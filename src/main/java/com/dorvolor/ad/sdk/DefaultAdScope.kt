package com.dorvolor.ad.sdk

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.seldevex.ad.core.AdScope

/**
 * Ties render to the owner's onCreate and release to its onDestroy.
 */
class DefaultAdScope : DefaultLifecycleObserver {

    // Never assigned, so the calls below do nothing while it is null.
    private val adScope: AdScope? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        adScope?.render()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        adScope?.release()
    }

}
