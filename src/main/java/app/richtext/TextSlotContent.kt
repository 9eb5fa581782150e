package app.richtext

import E6.D_2
import androidx.compose.runtime.Composer

class TextSlotContent(
    private val annotation: ImageAnnotation
) : R6.ThreeArgFunction<String, Composer, Int, D_2> {
    /**
     * Both the skipped and the recomposed path return the same D_2.a value, so callers never see
     * which path ran.
     */
    override fun invoke(string: String, composer: Composer, changed: Int): D_2 {
        // Nothing changed since the last composition: skip the group
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val config = composer.consume(DefaultLocals.localHelper) as VmsHelper
            val text = annotation.text
            composer.startReplaceableGroup(1470671993)
            composer.endReplaceableGroup()
        }
        return D_2.a
    }
}
