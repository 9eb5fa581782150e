/*
 * Function chosen by kind. Kind 0 observes the calendar update result. Other kinds build an exit
 * transition that slides content to the left over 500 ms.
 */
package app.schedule2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween

class ScheduleNavTransition(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The update result is ignored.
        0 -> Unit
        else -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500))
        }
    }
}
