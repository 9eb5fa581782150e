/*
 * Reports the keyboard's bottom inset in pixels on each animation frame, so a caller can follow
 * the keyboard as it opens or closes.
 */
package com.calderen.android.base.ext

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class ImeInsetsCallback(
    val onHeightChanged: (Float) -> Unit
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val value = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom.toFloat()
        onHeightChanged.invoke(value)
        // Returning the insets unchanged leaves them unconsumed.
        return insets
    }
}
