/*
 * Packs the arguments for one of four icon or top-bar composables into a single composable lambda,
 * whose invoke picks its target by selector. The two public constructors differ in argument order
 * and in obj2's type, function or String, but both store into base and root. invoke casts those to
 * whatever the chosen branch needs, so a mismatch throws ClassCastException during composition.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

// The selector decides which composable is restarted and how obj/obj2 are interpreted.
class WrappedComposable private constructor(
    private val selector: Int,
    private val composedModifier: Modifier,
    private val color: Long,
    private val `$changed`: Int,
    private val `$default`: Int,
    obj: Any?,
    obj2: Any?,
) : @Composable () -> Unit {
    /**
     * Fits selector 0 and the top-bar branch, where root is cast to a function.
     */
    constructor(
        composedModifier: Modifier,
        obj: Any?,
        color: Long,
        obj2: Function<*>?,
        `$changed`: Int,
        `$default`: Int,
        selector: Int,
    ) : this(selector, composedModifier, color, `$changed`, `$default`, obj, obj2)

    /**
     * Fits selectors 1 and 2, where root is cast to an optional String.
     */
    constructor(
        obj: Any?,
        composedModifier: Modifier,
        color: Long,
        obj2: String?,
        `$changed`: Int,
        `$default`: Int,
        selector: Int,
    ) : this(selector, composedModifier, color, `$changed`, `$default`, obj, obj2)

    /**
     * Selector 0 gives an icon button, 1 a Painter icon and 2 a vector icon. Any other value gives
     * the top bar, where a null root becomes noActions.
     */
    @Composable override fun invoke() {
        when (selector) {
            0 -> imageIconButton(
                composedModifier,
                base as ImageVector,
                Color(color.toULong()),
                root as () -> Unit,
            )

            1 -> PainterIcon(
                base as Painter,
                root as String?,
                composedModifier,
                Color(color.toULong()),
            )

            2 -> VectorIcon(
                base as ImageVector,
                root as String?,
                composedModifier,
                Color(color.toULong()),
            )

            else -> TopAppBarWithTitle(
                composedModifier,
                base as @Composable (() -> Unit),
                Color(color.toULong()),
                (root as (@Composable RowScope.() -> Unit)?) ?: noActions,
            )
        }
    }

    /**
     * These are initialized during construction, so they are set before invoke can run even though
     * they are declared after it.
     */
    private val base = obj
    private val root = obj2
    private val noActions: @Composable RowScope.() -> Unit = {}
}
