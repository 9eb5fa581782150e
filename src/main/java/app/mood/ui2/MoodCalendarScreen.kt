/*
 * Composables for a mood calendar screen, fed by MoodCalendarViewModel's LiveData through
 * observeAsState. MoodCalendarContent observes the month list, sizes a pager from it and places
 * YearHeader above a button panel. Three things share that pager state, the observed list and one
 * date string: the header's note list, the button panel and a coroutine block started once data
 * exists. YearHeader keeps a year label and a menu flag that tapping the year toggles. MonthCard,
 * DayCell and DistanceProgress draw the month card, the day tiles and the per-day distance bars.
 */
package app.mood.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.playservices.AppUtils
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.ui.HeightSpacer
import app.ui.actions.LambdaDispatcher
import app.trip.ReportDataInfo
import app.ui.shapeClickable
import com.seldevex.app.mood.vm.MonthDataVO
import com.seldevex.app.mood.vm.MonthDayVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Tile with a 0.7 width-to-height ratio; the background and the click ripple use the same medium
 * shape, so both share its rounded corners.
 */
@Composable
fun DayCell(
    viewModel: MoodCalendarViewModel,
    vo: MonthDayVO,
    report: ReportDataInfo?,
    onClick: () -> Unit,
) {
    val shapes = AppShapes.defaultShapes
    Column(
        modifier = Modifier
            .background(AppColors.brandWhite, shapes.medium)
            .aspectRatio(0.7f).shapeClickable(onClick = onClick, shape = shapes.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // weight(1f) makes the list take whatever height the image row and the 5 dp spacer leave,
        // and scrolling is off, so rows that overflow the tile are clipped rather than reachable.
        LazyColumn(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            userScrollEnabled = false,
            // This version's day report: its distance bar, then its place names.
            content = DayReportList(report, vo, viewModel),
        )

        // The image row appears only when a report exists and has at least one URL; the elvis
        // fallback below just satisfies the type, since null was already excluded here.
        if (!report?.urls.isNullOrEmpty()) {
            DataRow(report?.urls ?: emptyList())
        }

        HeightSpacer(5)
    }
}

/**
 * Each string is passed as a path to AppUtils.loadImage and drawn as a 20 dp clipped square; with
 * scrolling disabled, icons past the row's width are not reachable.
 */
@Composable
fun DataRow(list: List<String>) {

    val context = LocalContext.current
    LazyRow(
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        userScrollEnabled = false,
    ) {
        items(list) { item ->

            AppUtils.loadImage(
                context = context,
                path = item,
                modifier = Modifier
                    .size(20.dp)
                    .clip(AppShapes.defaultShapes.extraSmall),
            )
        }
    }
}

@Composable
fun MoodCalendarContent(
    viewModel: MoodCalendarViewModel,
    dispatcherExp: LambdaDispatcher,
) {
    // The list reads as empty until the LiveData emits, which keeps the effect at the bottom from
    // starting early.
    val listDataState = viewModel.listData.observeAsState(emptyList())

    val currentMonth = remember(listDataState) { DateStateProvider(0, listDataState) }

    // The page count is a lambda, so the pager asks for it again when it needs it instead of
    // fixing it at creation.
    val pagerState = rememberPagerState(
        pageCount = { currentMonth() as Int }
    )

    // Starts empty and is shared by the month title, the note list binder and the coroutine block,
    // so each one sees the same value.
    val currentDate = remember {
        mutableStateOf("")
    }

    Column(
        modifier = Modifier.padding(bottom = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title lambda is remembered without keys, so the same instance survives
        // recompositions.
        YearHeader(
            viewModel,
            remember { renderDisplayState(currentDate) },

            NoteListBinder(
                pagerState,
                viewModel,
                listDataState,
                currentDate,
            ),

            {
                // The buttons get the same pager state and list state, so their actions act on the
                // page the header shows.
                ContentButtonsPanel(
                    dispatcherExp, pagerState, listDataState, viewModel
                )
            },
        )
    }

    // The effect enters composition only once the list is non-empty and is keyed on pagerState; if
    // the list empties again, it leaves composition and its coroutine is cancelled.
    if (listDataState.value.isNotEmpty()) {
        LaunchedEffect(pagerState, coroutineData(pagerState, viewModel, listDataState, currentDate))
    }

}

@Composable
fun MonthCard(
    modifier: Modifier,
    viewModel: MoodCalendarViewModel,
    item: MonthDataVO,
    dispatcherExp: LambdaDispatcher?,
) {
    // Starts as an empty map until the view model emits.
    val stateData = viewModel.stateData.observeAsState(
        initial = emptyMap<Any?, Any?>()
    )

    ElevatedCard(
        modifier = modifier.fillMaxHeight(),
        shape = AppShapes.defaultShapes.medium,
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color(0xFFF8F6F4),
        ),
        content = MonthCardContent(item, viewModel, dispatcherExp, stateData),
    )
}

/**
 * date is compared with System.currentTimeMillis(), so it is epoch milliseconds; any date at or
 * after the current instant counts as not yet reached.
 */
@Composable
fun DistanceProgress(
    title: String,
    icon: String,
    value: String,
    showBarGraph: Boolean,
    date: Long,
    viewModel: MoodCalendarViewModel,
) {
    val progress: Double =
        if (date >= System.currentTimeMillis()) 0.0
        else value.toDouble()

    val brushColor = if (showBarGraph) AppColors.brandPlum else AppColors.brandIndigo

    // Future dates use blush. Past dates use plum when showBarGraph is true and indigo when it is
    // false, even if progress is zero.
    val fontColor = if (date >= System.currentTimeMillis()) AppColors.brandBlush else brushColor

    // A past day with a non-zero distance gets a sky track and a plum bar. A future day, or a past
    // "0", falls to peach and blush.
    val trackColor =
        if (date < System.currentTimeMillis() && progress != 0.0) {
            AppColors.brandSky
        } else {
            AppColors.brandPeach
        }

    val progressColor =
        if (date < System.currentTimeMillis() && progress != 0.0) {
            AppColors.brandPlum
        } else {
            AppColors.brandBlush
        }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = title, color = fontColor, fontSize = 25.sp
            )

            Spacer(Modifier.weight(1f))

            Text(
                text = icon,
                color = fontColor,
                fontSize = 12.sp,
                lineHeight = 10.sp,
                modifier = Modifier.padding(bottom = 3.dp),
            )
        }

        LinearProgressIndicator(
            progress = MoodRatioProvider(progress, viewModel),
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .clip(RoundedCornerShape(4.dp)),
            color = progressColor,
            trackColor = trackColor,
            strokeCap = StrokeCap.Square,
        )

        HeightSpacer(1)

        // Prints the raw string, so a future "3.5" still reads "3.5km" over an empty bar.
        Text(
            text = "${value}km",
            color = progressColor,
            fontSize = 12.sp,
        )
    }
}

@Composable
fun YearHeader(
    viewModel: MoodCalendarViewModel,
    monthTitle: () -> String,
    noteList: NoteListBinder,
    contentButtons: @Composable RowScope.() -> Unit,
) {
    // errorData is the year list here; until it emits, the initial value is a one-element list
    // holding the current year.
    val listData = viewModel.errorData

    val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())

    val stateData = listData.observeAsState(
        initial = AppUtils.singletonListOf(
            year
        )
    )

    // Remembered without a key, so the label takes the first year seen and does not follow later
    // emissions on its own; the menu content receives it and can change it.
    val yearLabel = remember { mutableStateOf((stateData.value as List<String>).first()) }

    val menuState = remember {
        mutableStateOf(false)
    }

    // Enabled only while the menu is open, so Back closes the menu then and otherwise falls
    // through to the usual back handling.
    BackHandler(menuState.value) {
        menuState.value = false
    }

    Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = yearLabel.value,

            modifier = Modifier.shapeClickable(onClick = {
                menuState.value = !menuState.value
            }),

            color = AppColors.brandWhite,
            fontSize = 40.sp,
        )

        Spacer(Modifier.weight(1f))

        Text(
            text = monthTitle(),
            color = AppColors.brandWhite,
            fontSize = 35.sp,
        )
    }

    Row(
        verticalAlignment = Alignment.Top,
    ) {

        // The menu expands horizontally in the same Row as the buttons, so opening it pushes the
        // buttons to the right.
        AnimatedVisibility(
            menuState.value,
            enter = expandHorizontally(),
            exit = shrinkHorizontally(),
            content = { NoteListVisibilityContent(stateData, viewModel, noteList, yearLabel, menuState) }
        )

        contentButtons()

    }
}
