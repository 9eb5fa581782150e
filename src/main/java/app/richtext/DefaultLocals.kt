package app.richtext

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Composition locals of the rich text (compose-rich-editor's LocalImageLoader). */
object DefaultLocals {
    val localHelper: ProvidableCompositionLocal<VmsHelper> = staticCompositionLocalOf { VmsHelper.Default }
}
