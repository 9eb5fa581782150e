/*
 * Builds the page content for the share pager. Page 0 shows a DateCard and every other page shows
 * a LunarDateCard. Both pages get the same capture modifier, the same screen time, the same UI
 * state and a share callback.
 */
package app.ui.calendar

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.mood.callbacks.DispatchingLambda
import com.seldevex.app.mood.share.MoodFragmentShareScreenContainer
import com.sollania.app.components.capturable.capturable
import com.sollania.app.components.capturable.CapturableController
import picker.ImageBean
import app.mood.flow.HomeUiState

/**
 * 业务逻辑：水平分页器内容
 */
class HorizontalPagerContent(
    val capturer: CapturableController,
    val screen: MoodFragmentShareScreenContainer,
    val shareStyle: DispatchingLambda,
    val uiState: androidx.compose.runtime.State<HomeUiState>,
    val imageList: SnapshotStateList<ImageBean>,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // The remembered FirstImagePathLambda reads the snapshot list on each call, so later
        // changes to the images still reach the card. Both branches attach the one capturer that
        // SaveBitmapCoroutine sends requests to.
        if (page == 0) DateCard(Modifier.capturable(capturer), screen.time,
            uiState.value, remember { FirstImagePathLambda(imageList, 0) }, { shareStyle() })
        else LunarDateCard(Modifier.capturable(capturer), screen.time,
            uiState.value, remember { FirstImagePathLambda(imageList, 1) }, { shareStyle() })
    }
}
