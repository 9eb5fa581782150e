package app.richtext

import androidx.compose.runtime.Composable

import kotlin.jvm.functions.Function3
class TextSlotContent(
    private val annotation: ImageAnnotation
) : @Composable (String) -> Unit {
    /**
     * Both the skipped and the recomposed path return the same Unit value, so callers never see
     * which path ran.
     */
    @Composable override fun invoke(string: String): Unit {
        // Nothing changed since the last composition: skip the group
        run {
            val config = DefaultLocals.localHelper.current as VmsHelper
            val text = annotation.text
        }
        return Unit
    }
}
