package app.ui.actions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.devicepicker.MarkSettingsSheet

/**
 * Ignores the animation scope, the back-stack entry and the incoming flags. It shows the sheet
 * with no dismiss handler and changed flags of 0.
 */
class AnimatedContentLambda(private val content: ErrorMapper) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int,
    ) {
        MarkSettingsSheet(
            onDismiss = null,
            dateEvent = content,
            p3,
            0,
        )
    }
}
