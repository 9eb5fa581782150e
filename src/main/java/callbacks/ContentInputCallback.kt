package callbacks

import app.popup2.PopupInputHandler
import com.seldevex.app.galvedex.PopupContentInput

/**
 * Tap on the "add" cell of the note input's picture strip (PopupContentInput): opens the picture
 * picker for the tapped view, as a tap on a picked picture does (PopupInputHandler kind 0). Written
 * from its caller, which passes kind 6.
 */
class ContentInputCallback(
    private val owner: PopupContentInput,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        PopupInputHandler(owner, 0)(view)
    }
}
