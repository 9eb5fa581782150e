package cascadebounds

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath

/**
 * Written from its caller (app.devicepicker.MultiCaseLambda kind 3, the cached clip of a menu's
 * shape): draws the content clipped to [path].
 */
class ClipPathDrawer(private val path: Path) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.clipPath(path) { scope.drawContent() }
    }
}
