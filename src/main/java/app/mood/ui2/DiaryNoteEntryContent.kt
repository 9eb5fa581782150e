package app.mood.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.mood.callbacks.DispatchingLambda
import app.ui.actions.ActionHandler

/**
 * Navigation destination body of the diary editor (route "diary/note/edit/{time}"): the editor of
 * the note of [time], with its export action and back handler.
 */
internal class DiaryNoteEntryContent(
    private val time: Long,
    private val topBarAction: ActionHandler,
    private val handler: DispatchingLambda,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        DiaryNoteScreen(time, topBarAction = topBarAction, handler = handler)
    }
}
