package app.mood.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.mood.callbacks.DispatchingLambda
import app.ui.actions.ActionHandler

/**
 * Navigation destination body of the diary editor (route "diary/note/edit/{time}"): the editor of
 * the note of [time], with its export action and back handler. ScreenRouteLambda calls it in its
 * compiled form (scope, entry, composer, changed); the body is a composable lambda, whose compiled
 * form has that 4-argument invoke (a class implementing the composable type lacks the bridge).
 */
internal class DiaryNoteEntryContent(
    private val time: Long,
    private val topBarAction: ActionHandler,
    private val handler: DispatchingLambda,
) : (Any?, Any?, Any?, Any?) -> Any? {
    private val body: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        DiaryNoteScreen(time, topBarAction = topBarAction, handler = handler)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        compiledForm<(Any?, Any?, Any?, Any?) -> Any?>(body).invoke(p1, p2, p3, p4)
}

/** A composable lambda in the form its caller invokes (also navigation content): a plain cast would check the arity with the first FunctionN it implements. */
@Suppress("UNCHECKED_CAST")
internal fun <T> compiledForm(lambda: Any): T = lambda as T

/**
 * TabLabel as a composable lambda for TabRowContent: a class implementing the composable type lacks
 * the compiled 3-argument invoke (scope, composer, changed) that Tab calls; the lambda has it.
 */
internal class TabLabelContent(label: TabLabel) : (Any?, Any?, Any?) -> Any? {
    private val body: @Composable ColumnScope.() -> Unit = { label(this) }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        compiledForm<(Any?, Any?, Any?) -> Any?>(body).invoke(p1, p2, p3)
}
