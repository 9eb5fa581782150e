/*
 * Chooses which list screen to compose by kind. Kind 0 gives the calendar's FootMarkLazyColumn,
 * and any other value gives the VelbeRen items layout; both get the same list and item content, so
 * the instance can be invoked as a parameterless composable.
 */
package app.mood.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.components.VelbeRenComposables

class ListScreenLambda(
    private val dataList: List<*>,
    private val content: ComposableLambda,
    private val changedFlags: Int,
    private val kind: Int
) : @Composable () -> Unit {
    /**
     * Compose supplies the flags; the stored changedFlags are not passed on.
     */
    @Composable override fun invoke() {
        when (kind) {
            0 -> MoodCalendarUi.FootMarkLazyColumn(
                dataList,
                content,
            )

            else -> VelbeRenComposables.ItemsVelbeRen(
                dataList,
                content,
            )
        }
    }
}
