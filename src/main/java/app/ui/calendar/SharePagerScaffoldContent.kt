/*
 * Lays out the share screen as a full-size horizontal pager. The padding that is passed in and the
 * safe content insets are applied first. Each page delegates to HorizontalPagerContent, which
 * picks the solar or lunar card by page index.
 */
package app.ui.calendar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mood.callbacks.DispatchingLambda
import app.mood.flow.HomeUiState
import app.ui.navhost.MultiLambda
import com.seldevex.app.mood.share.MoodFragmentShareScreenContainer
import com.sollania.app.components.capturable.CapturableController
import picker.ImageBean

/**
 * 业务逻辑：分享页面内容
 */
class SharePagerScaffoldContent(
    val pagerState: PagerState,
    val capturer: CapturableController,
    val screen: MoodFragmentShareScreenContainer,
    val shareStyle: DispatchingLambda,
    val uiState: androidx.compose.runtime.State<HomeUiState>,
    val imageList: SnapshotStateList<ImageBean>,
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // The order matters: the given padding is applied first, and the safe content insets are
        // then added inside it.
        val m = Modifier.fillMaxSize().padding(values).safeContentPadding();
        // Page keys come from MultiLambda(18); the !! throws if that lambda returns null for a
        // page. A new HorizontalPagerContent is built for each composed page, and it receives the
        // pager scope and the page index.
        HorizontalPager(state = pagerState, modifier = m, verticalAlignment = Alignment.Top,
            key = { page: Int -> MultiLambda(18)(page)!! }, pageContent = {
                HorizontalPagerContent(capturer, screen, shareStyle, uiState, imageList).invoke(this, it)
            })
    }
}
