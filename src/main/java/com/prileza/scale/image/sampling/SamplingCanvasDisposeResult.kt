/*
 * A Compose effect result whose dispose does nothing, so leaving the effect frees nothing.
 */
package com.prileza.scale.image.sampling

import androidx.compose.runtime.DisposableEffectResult

private class SamplingCanvasDisposeResult : DisposableEffectResult {
    override fun dispose() {}
}
