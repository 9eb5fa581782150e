/*
 * Compose UI for the mood-diary calendar: a clickable square text cell, an elevated card, a lazy
 * calendar list and a yearly footprint summary. MoodDiaryCalendarScreen collects the view model's
 * days with lifecycle awareness and passes that state into the list content builder. It also
 * starts a one-time load coroutine. FootMarkSummary builds two label-over-value text blocks, and
 * createSpanStyle gives each span the same bold font family.
 */
package app.mood.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.vm.MoodDiaryCalendarViewModel
import app.mood.flow.MoodDiaryCalendarData
import app.theme.ColorPalette.AppColors
import app.theme.AppFonts
import app.ui.TextComposables
import app.lambdas.ActionLambda
import app.ui.ColumnWeightSpacer
import app.ui.HeightSpacer
import app.click.ClickCallback

@Composable
fun ClickableSquareText(
    modifier: Modifier,
    content: () -> AnnotatedString,
    onClick: () -> Unit
) {
    // aspectRatio(1f) makes the cell as tall as it is wide. The Text then centres itself, which
    // overrides the box's TopStart alignment for this child.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(AppColors.brandBlush.copy(alpha = 0.1f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // content is called on each recomposition, so the text reflects the latest data when the
        // cell redraws.
        val text = content()
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = AppColors.brandInk,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
    }
}

@Composable
fun ElevatedCardContent(
    modifier: Modifier,
    data: MoodDiaryCalendarData,
    onClick: ClickCallback
) {
    ElevatedCard(
        modifier = modifier,
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 0.dp)
    ) {
        // ElevatedCardLayout returns a function object, which is applied to the card's ColumnScope
        // receiver to emit the card body.
        ElevatedCardLayout(data, onClick)(this)
    }
}

@Composable
fun MoodDiaryCalendarScreen(
    selectionHand: SelectionHand<*>,
    viewModel: MoodDiaryCalendarViewModel = viewModel(),
    onClick: ActionLambda
) {
    // The list reads daysState through the item builder, so new values from viewModel.days
    // recompose the list only while the lifecycle is at least STARTED.
    val daysState = viewModel.days.collectAsStateWithLifecycle()
    
    LazyColumn(
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 40.dp),
        content = DiaryCalendarItems(daysState, selectionHand, onClick)
    )
    
    // With Unit as the key, the load coroutine starts once when this composable enters composition
    // and is cancelled when it leaves. It does not restart on recomposition.
    LaunchedEffect(Unit, CalendarLoadCoroutine(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}

@Composable
fun FootMarkSummary(
    data: MoodDiaryCalendarData,
    modifier: Modifier
) {
    Column(
        modifier = modifier.padding(top = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Year
        Text(
            text = data.year,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold
        )

        ColumnWeightSpacer()

        // Stats
        val textColor = AppColors.brandInk
        // Labels use the value colour at 70% alpha, so they read as secondary to the numbers under
        // them.
        val labelColor = textColor.copy(alpha = 0.7f)
        
        // Each stat is a small label, a line break, then a larger value. For example, a km value
        // of 12 renders as "总里程" over "12km", at 12 sp and 18 sp.
        val kmText = buildAnnotatedString {
            TextComposables.appendStyledText(this, "总里程", createSpanStyle(12.sp, labelColor))
            append("\n")
            TextComposables.appendStyledText(this, "${data.km}km", createSpanStyle(18.sp, textColor))
        }
        Text(text = kmText, fontSize = 14.sp, lineHeight = 18.sp)
        
        HeightSpacer(3)
        
        val footMarkText = buildAnnotatedString {
            TextComposables.appendStyledText(this, "足迹", createSpanStyle(12.sp, labelColor))
            append("\n")
            TextComposables.appendStyledText(this, data.footCount, createSpanStyle(18.sp, textColor))
        }
        // Unlike the distance text, no lineHeight is set here, so this block uses the default line
        // spacing for 14 sp.
        Text(text = footMarkText, fontSize = 14.sp)
    }
}

/**
 * Span styles are always bold and use the app's default font family; only size and colour vary
 * between labels and values.
 */
fun createSpanStyle(fontSize: androidx.compose.ui.unit.TextUnit, color: Color): SpanStyle {
    return SpanStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.defaultFontFamily
    )
}
