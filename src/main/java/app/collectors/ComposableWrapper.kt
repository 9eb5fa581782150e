package app.collectors

import app.ui.actions.LambdaDispatcher
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.decode.DecodeResult
import com.seldevex.app.mood.vm.FootMarkViewModel
import app.mood.flow.NoteModel
import app.mood.ui2.AnimatedFootMarkPanel
import app.mood.ui2.AnimatedImageOverlay
import app.ui3.ItemRow

class ComposableWrapper(
    val receiver: Any,
    val changedFlag: Boolean,
    val extra: Any?,
    val baseFlags: Int,
    val kind: Int,
) : @Composable () -> Unit {
    /**
     * The this@ qualifiers below name the Boolean property changedFlag.
     * Each kind fixes the receiver and extra types: 0 a BoxScopeInstance with a callback, 1 a
     * NoteModel with an optional dispatcher, 2 a Modifier with a FootMarkViewModel, and otherwise
     * a Modifier with an optional b. Compose supplies the flags; baseFlags is not passed on.
     */
    @Composable override fun invoke() {
        return when (kind) {
            0 -> {
                (receiver as BoxScope).AnimatedOverlay(
                    this@ComposableWrapper.changedFlag,
                    extra as (Any?) -> Unit,
                )
            }
            1 -> {
                ItemRow(
                    receiver as NoteModel,
                    this@ComposableWrapper.changedFlag,
                    extra as LambdaDispatcher,
                )
            }
            2 -> {
                AnimatedFootMarkPanel(
                    receiver as Modifier,
                    this@ComposableWrapper.changedFlag,
                    extra as FootMarkViewModel,
                )
            }
            else -> {
                AnimatedImageOverlay(
                    receiver as Modifier,
                    this@ComposableWrapper.changedFlag,
                    extra as DecodeResult?,
                )
            }
        }
    }
}
