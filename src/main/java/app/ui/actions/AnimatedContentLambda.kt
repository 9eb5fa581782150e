package app.ui.actions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.devicepicker.MarkSettingsSheet

/**
 * Ignores the animation scope, the back-stack entry and the incoming flags. It shows the sheet
 * with a dismiss handler that sends NavigateBack through the content dispatcher.
 */
class AnimatedContentLambda(private val content: LambdaDispatcher) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        MarkSettingsSheet(
            onDismiss = { content(NavigateBack) },
        )
    }
}
