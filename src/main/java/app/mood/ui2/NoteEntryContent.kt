package app.mood.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Navigation destination body. It shows diary details for the timestamp and mode it was built with
 * and ignores the back-stack entry. Called in its compiled form (scope, entry, composer, changed);
 * the body is a composable lambda, whose compiled form has that 4-argument invoke.
 */
internal class NoteEntryContent(
    private val timestamp: Long,
    private val mode: Int,
    private val listener: MoodEventHandler,
) : (Any?, Any?, Any?, Any?) -> Any? {
    private val body: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        MoodDiaryDetailsScreen(
            timestamp,
            mode,
            actions = listener
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        compiledForm<(Any?, Any?, Any?, Any?) -> Any?>(body).invoke(p1, p2, p3, p4)
}
