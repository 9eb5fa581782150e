/*
 * Disposes by throwing, so any effect returning this fails on leaving composition.
 */
package sh.calvin.reorderable

import androidx.compose.runtime.DisposableEffectResult

class DraggableDisposable : DisposableEffectResult {
    override fun dispose() {
        // 释放时总是抛出 NPE
        throw NullPointerException()
    }
}
