/*
 * A Compose effect result whose dispose does nothing, so leaving the effect frees nothing.
 */
package com.prileza.scale.zoomable.previewer

import androidx.compose.runtime.DisposableEffectResult

private class TransformItemDisposeResult : DisposableEffectResult {
    override fun dispose() {}
}
