/*
 * Shows a single clickable confirmation text inside an animated visibility block; a click hides
 * the dialog through the shared flag before running the confirm callback.
 */
package app.mood.ui2

import app.ui.shapeClickable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ConfirmDeleteContent(private val onConfirm: () -> Unit, private val showDialog: MutableState<Boolean>): @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable override fun invoke(scope: AnimatedVisibilityScope) {
        val modifier = Modifier.padding(vertical = 5.dp)
        // Keyed only on onConfirm, so the wrapper survives recompositions and keeps the showDialog
        // captured when it was created.
        val onConfirm = remember(onConfirm) { { showDialog.value = false; onConfirm() } }
        Text(
            "确认删除",
            modifier.shapeClickable(onClick = onConfirm))
    }
}
