package app.richtext

import androidx.compose.runtime.Composer

import kotlin.jvm.functions.Function3
class TextSlotContent(
    private val annotation: ImageAnnotation
) : Function3<String, Composer, Int, Unit> {
    /**
     * Both the skipped and the recomposed path return the same Unit value, so callers never see
     * which path ran.
     */
    override fun invoke(string: String, composer: Composer, changed: Int): Unit {
        // Nothing changed since the last composition: skip the group
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val config = composer.consume(DefaultLocals.localHelper) as VmsHelper
            val text = annotation.text
            composer.startReplaceableGroup(1470671993)
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
