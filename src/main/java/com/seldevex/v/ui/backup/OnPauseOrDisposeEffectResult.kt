/*
 * A pause-or-dispose result whose cleanup callback does nothing.
 */
package com.seldevex.v.ui.backup

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

class OnPauseOrDisposeEffectResult : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
    }

}
