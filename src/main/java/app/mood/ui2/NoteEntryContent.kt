package app.mood.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Navigation destination body. It shows diary details for the timestamp and mode it was built with
 * and ignores the back-stack entry.
 */
internal class NoteEntryContent(
    private val timestamp: Long,
    private val mode: Int,
    private val listener: MoodEventHandler,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        MoodDiaryDetailsScreen(
            timestamp,
            mode,
            actions = listener
        )
    }
}
