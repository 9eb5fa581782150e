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
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // OR-ing 1 into the changed flags forces StatItem to recompose instead of skipping.
        FootMarkScreens.StatItem(modifier, flag, number, text, action, composer, updateChangedFlags(changed or 1))
    }
}
