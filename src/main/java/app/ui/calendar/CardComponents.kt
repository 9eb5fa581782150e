/*
 * Builds three Compose pieces for a calendar screen: an image slot that falls back to a camera
 * button, a date card, and a title over a short divider and styled text. DateCard turns a
 * millisecond timestamp into year, weekday and month.day strings. It then hands them, the ui state
 * and a remembered color state to FootprintCardContent inside an elevated card. The three
 * composables share no state, and each reads its colors from the app palette.
 */
package app.ui.calendar

import com.seldevex.app.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.ui.components.ClickableImageWithError
import app.ui.borderedIconTextButton
import app.mood.flow.HomeUiState
import app.textlayout.DateUtils2
import app.textlayout.formatMillis
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import app.theme.ColorPalette

@Composable
fun PlaceholderBox(
    modifier: Modifier,
    imagePath: String,
    onError: (Throwable?) -> Unit,
    onClick: () -> Unit
) {

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // An empty path draws the bordered button instead of trying to load an image. Both
        // branches use the same onClick, so a tap on either one triggers the same action.
        if (imagePath.isNotEmpty()) {
            // The small shape has its corners set to zero, so the image fills the box with square
            // edges. Load results are passed to the caller through onError.
            ClickableImageWithError(
                image = imagePath,
                modifier = Modifier.fillMaxSize(),
                shape = AppShapes.defaultShapes.small.copy(CornerSize(0.dp)),
                color = AppColors.brandSun,
                onState = onError,
                onClick = onClick
            )

        } else {
            // Center alignment overrides the box's TopStart default for this button only.
            borderedIconTextButton(
                modifier = Modifier.align(Alignment.Center),
                icon = painterResource(R.drawable.baseline_photo_camera_back_24),
                iconSize = 20.dp,
                textSize = 16.sp,
                tint = Color.Transparent,
                borderStroke = BorderStroke(1.dp, AppColors.brandSun),
                onClick = onClick
            )

        }

    }
}


/**
 * The year uses the system zone. For example, timeMillis 0 gives "1970" under UTC but "1969" in a
 * zone behind UTC, where the local time is still 31 December.
 */
@Composable
fun DateCard(
    modifier: Modifier,
    timeMillis: Long,
    uiState: HomeUiState,
    onClick: () -> String,
    onLongClick: () -> Unit
) {
    // Convert ms -> LocalDateTime in the system timezone
    val ldt = LocalDateTime.ofInstant(
        Instant.ofEpochMilli(timeMillis),
        ZoneId.systemDefault()
    )

    // Four-digit year
    val year = ldt.format(DateTimeFormatter.ofPattern("yyyy"))

    // Weekday and month.day labels
    val weekday = formatMillis(timeMillis, DateUtils2.FORMAT_EE2)
    val monthDay = formatMillis(timeMillis, DateUtils2.FORMAT_MM_DOT_DD)

    // scheme refers to the same palette object that is imported as AppColors.
    val scheme = ColorPalette.AppColors
    // remember has no key, so the state starts as brandInk and keeps its value across
    // recompositions, even when timeMillis changes. The state object itself is passed on, not its
    // current color.
    val alotItem = remember { mutableStateOf(scheme.brandInk) }


    // The extra 16.dp horizontal padding is added to the caller's modifier. It comes before the
    // card's own drawing, so it acts as outer spacing.
    ElevatedCard(
        modifier = modifier.padding(horizontal = 16.dp),
        shape = AppShapes.defaultShapes.small,
        colors = CardDefaults.elevatedCardColors(containerColor = AppColors.brandSun),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 1.dp)
    ) {
        // Arguments are passed by position, so their order must match the parameter list of
        // FootprintCardContent.
        FootprintCardContent(
            onClick, onLongClick, year, alotItem, weekday, monthDay, uiState
        )(this)
    }
}

@Composable
fun TitleWithDivider(
    modifier: Modifier,
    title: String,
    annotatedText: AnnotatedString
) {
    val textColor = AppColors.brandInk
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.W100
        )
        // The column centers this fixed 27.dp line under the title. It uses the same color as both
        // texts.
        HorizontalDivider(
            modifier = Modifier
                .width(27.dp),
            color = textColor
        )
        // The color applies only where the annotated string's own spans set none. The W500 weight
        // makes this line heavier than the W100 title.
        Text(
            text = annotatedText,
            color = textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.W500
        )
    }
}
