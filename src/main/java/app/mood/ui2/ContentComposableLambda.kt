/*
 * Holds the arguments for one stat item as a composable function object; invoking it renders
 * FootMarkScreens.StatItem with modifier, flag, number, text and action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mood.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ContentComposableLambda(
    val modifier: Modifier,
    val flag: Boolean,
    val number: Int,
    val text: String,
    val action: () -> Unit,
    val changed: Int
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable override fun invoke() {
        FootMarkScreens.StatItem(modifier, flag, number, text, action)
    }
}
