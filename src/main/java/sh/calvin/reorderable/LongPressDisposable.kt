/*
 * Cleans up a long-press drag when its effect is disposed. If a drag is active, it emits a Cancel
 * for the stored start interaction, calls onDragEnd and clears the dragging flag. Nothing happens
 * when no drag is active.
 */
package sh.calvin.reorderable

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.mood.callbacks.DispatchingLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LongPressDisposable(
    val onDragEnd: DispatchingLambda,
    val isDragging: MutableState<Boolean>,
    val dragStart: MutableState<DragInteraction.Start?>,
    val scope: CoroutineScope,
    val interactionSource: MutableInteractionSource,
) : DisposableEffectResult {
    override fun dispose() {
        // Cancel a drag that is still running when the effect leaves composition
        if (isDragging.value) {
            dragStart.value?.let {
                // emit suspends, so the Cancel is sent in a coroutine that may run after dispose
                // has returned and after onDragEnd.
                scope.launch {
                    interactionSource.emit(DragInteraction.Cancel(it))
                }
            }
            if (isDragging.value) {
                onDragEnd.invoke()
            }
            // Clearing the flag stops a later dispose from ending the same drag again.
            isDragging.value = false
        }
    }
}
