package app.mood.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Navigation destination body. It ignores the scope and the back-stack entry and always shows the
 * footmark route for the timestamp it was built with.
 */
internal class NavEntryContent(
    private val timestamp: Long,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        FootMarkRoute(
            timestamp,
        )
    }
}
