/*
 * Builds the diary details screen: a three-page horizontal pager (moments, photos, map) with a
 * floating tab card at its bottom, a foot-mark period panel that scales in on the map page, and a
 * transparent top bar showing the date. MoodDiaryDetailsScreen creates the pager state and both
 * view models and hands pagerState to DiaryTabPager. DiaryTabPager passes that same state to the
 * pager and to the tab card, so swipes and tab clicks move one shared page. The page index 2 means
 * the map in several places here.
 */
package app.mood.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.blur.AppUtils
import com.blankj.utilcode.util.TimeUtils
import app.devicepicker.NoteRowContent
import app.devicepicker.PagerScrollAction
import app.textlayout.DateUtils2
import app.ui.TopAppBarWithTitle
import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.app.mood.vm.MoodDiaryDetailsViewModel

@Composable
fun ElevatedPagerCard(
  modifier: Modifier,
  items: List<String>,
  pagerState: PagerState,
  onTabClick: PagerScrollAction,
) {
  ElevatedCard(
    modifier = modifier,
    shape = RoundedCornerShape(26.dp),
    elevation = CardDefaults.elevatedCardElevation(defaultElevation = 12.dp),
  ) {
    // Builds a MoodDiaryTabRow from the click action, pager state and labels and invokes it inside
    // the card's content scope.
    with(MoodDiaryTabRow(onTabClick, pagerState, items)) { invoke() }
  }
}

@Composable
fun DiaryTabPager(
  modifier: Modifier = Modifier,
  pagerState: PagerState,
  content: @Composable PagerScope.(page: Int) -> Unit,
) {
  val coroutineScope = rememberCoroutineScope()
  // Label order must match page order: index 2 is the map, which the currentPage == 2 checks rely
  // on, and the three labels match the page count of 3 set in MoodDiaryDetailsScreen.
  val items = listOf("时刻", "照片", "地图")
  Box(modifier = modifier) {
    // 在第三页（地图）时禁止左右滑动切换
    val userScrollEnabled = pagerState.currentPage != 2
    HorizontalPager(
      state = pagerState,
      beyondViewportPageCount = 1,
      userScrollEnabled = userScrollEnabled,
      key = NoteRowContent(items, 1) as (Int) -> Any,
      pageContent = content,
    )
    // Declared after the pager in the Box, so the card is drawn on top of the pages.
    ElevatedPagerCard(
      modifier = Modifier.align(Alignment.BottomCenter).padding(
        PaddingValues(start = 45.dp, end = 45.dp, bottom = 20.dp),
      ),
      items = items,
      pagerState = pagerState,
      onTabClick = PagerScrollAction(coroutineScope, pagerState, 1),
    )
  }
}

@Composable
fun AnimatedFootMarkPanel(
  modifier: Modifier,
  visible: Boolean,
  viewModel: FootMarkViewModel,
) {
  AnimatedVisibility(
    visible = visible,
    modifier = modifier,
    enter = scaleIn(),
    exit = scaleOut(),
  ) {
    FootMarkPeriodSelector(viewModel)
  }
}

@Composable
fun MoodDiaryDetailsScreen(
  date: Long,
  initialPage: Int,
  viewModel: MoodDiaryDetailsViewModel = viewModel(factory = MoodDiaryDetailsViewModel.factory(date)),
  actions: MoodEventHandler,
) {
  val footMarkViewModel: FootMarkViewModel = viewModel(factory = FootMarkViewModel.factory(date))
  val context = LocalContext.current
  // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
  val uiState = viewModel.uiState.collectAsStateWithLifecycle()
  val pagerState = rememberPagerState(initialPage = initialPage) { 3 }
  // remember has no keys, so the handler keeps the first actions and viewModel even if later
  // recompositions pass different ones.
  val handler = remember { DiaryDetailsDeps(actions, viewModel) }
  // Box children stack in order: pager first, then the foot-mark panel, then the top bar above
  // both.
  Box(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
    DiaryTabPager(pagerState = pagerState) { page ->
      ContentPagerPage(handler, actions, date, uiState, footMarkViewModel, page)
    }
    // 足迹面板只在地图页显示
    AnimatedFootMarkPanel(
      modifier = Modifier.align(Alignment.BottomCenter).padding(
        PaddingValues(bottom = 80.dp),
      ),
      visible = pagerState.currentPage == 2,
      viewModel = footMarkViewModel,
    )
    // The transparent bar lets the pager content show through behind the date.
    TopAppBarWithTitle(
      Modifier,
      { DateHeaderText(date) },
      Color.Transparent,
      { AppToolBarActions(pagerState, actions, date, context) },
    )
  }
}

@Composable
fun DateHeaderText(
  time: Long,
) {
  val (year, month, day) = AppUtils.toYearMonthDay(time)
  val format = DateUtils2.FORMAT_EE2
  // With month 3 and day 5 the text starts "3月5日 ", followed by the time formatted with
  // FORMAT_EE2, then " | " and the year.
  val text = "${month}月${day}日 ${TimeUtils.millis2String(time, format)} | $year"
  Text(
    text = text,
    fontSize = 18.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = FontFamily.SansSerif,
    lineHeight = 10.sp,
    // one line: a second line would be drawn over the first at this line height
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
  )
}
