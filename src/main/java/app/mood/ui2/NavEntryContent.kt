package app.mood.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Navigation destination body. It ignores the scope and the back-stack entry and always shows the
 * footmark route for the timestamp it was built with. Called in its compiled form (scope, entry,
 * composer, changed); the body is a composable lambda, whose compiled form has that 4-argument invoke.
 */
internal class NavEntryContent(
    private val timestamp: Long,
) : (Any?, Any?, Any?, Any?) -> Any? {
    private val body: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        FootMarkRoute(
            timestamp,
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        compiledForm<(Any?, Any?, Any?, Any?) -> Any?>(body).invoke(p1, p2, p3, p4)
}
