/*
 * Builds the export sheet as a column with a format chooser, a fading storage-location preview and
 * a full-width button that hands the export data to the permission dispatcher. The view model
 * supplies all state. Its config flow is collected here, and each new value's state is passed to
 * loadEvent. The chosen format lives in the model's exportStatus: FormatSelector writes it when a
 * row is tapped, and ExportScreen reads it to decide what PreviewContent shows.
 */
package app.export.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mood.callbacks.DispatchingLambda
import com.seldevex.app.export.ExportViewModel
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.ui.LabelWidgets
import app.ui.LayoutSpacers

@Composable
fun ExportScreen(
    exportInfo: ExportData,
    model: ExportViewModel,
    editEvent: ExportDialogCallback,
    dispatcher: ExportPermissionRequest,
    loadEvent: ExportDialogCallback
) {
    // Collection follows the lifecycle, so config values emitted while the screen is below the
    // started state are not seen here.
    val uiState by model.exportConfigFlow.collectAsStateWithLifecycle()
    // Keyed on the whole uiState, the effect restarts only when a value that is not equal to the
    // last one arrives, so loadEvent runs once for the first state and once for each distinct
    // change after it.
    LaunchedEffect(uiState) {
        loadEvent(uiState.state)
    }
    // This remembers the model's exportStatus holder itself, the same one FormatSelector writes,
    // so a tap on a format row changes the value read below.
    val formatState = remember { model.exportStatus }
    val configFlag by model.configFlagFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .background(AppColors.brandRose, AppShapes.defaultShapes.large)
            .padding(start = 16.dp, top = 30.dp, end = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FormatSelector(model)
        LayoutSpacers.HeightSpacer(20)
        // The preview gets the current format, the config flag and the edit callback, and only the
        // format decides whether anything is shown.
        PreviewContent(formatState.value, configFlag, editEvent)
        LayoutSpacers.HeightSpacer(30)
        // The click handler is the invoke of a DispatchingLambda built from the dispatcher and
        // this screen's exportInfo on each recomposition.
        LabelWidgets.shapedTextButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(50.dp)
                .fillMaxWidth(),
            text = "导出",
            textColor = Color.White,
            containerColor = AppColors.brandForest,
            shape = AppShapes.defaultShapes.large,
            onClick = DispatchingLambda(dispatcher, exportInfo, 7)::invoke
        )
    }
}


@Composable
fun FormatSelector(model: ExportViewModel) {
    // This is the same exportStatus holder that ExportScreen reads, and writing its value here is
    // the only way the format changes on this screen.
    val state = remember { model.exportStatus }
    Column(
        modifier = Modifier
            .background(AppColors.brandSun, AppShapes.defaultShapes.large)
            .clip(AppShapes.defaultShapes.large)
            .fillMaxWidth()
    ) {
        // Both flags come from one value, so at most one row shows a check mark. Any other format,
        // such as HTML, leaves both rows unchecked.
        val pdfSelected = state.value == ExportFormat.PDF
        FormatOption(
            iconRes = 2131231290,
            label = "Pdf",
            selected = pdfSelected,
            onClick = { state.value = ExportFormat.PDF }
        )
        LayoutSpacers.HorizontalLine(color = AppColors.divider)

        val markdownSelected = state.value == ExportFormat.MARKDOWN
        FormatOption(
            iconRes = 2131231259,
            label = "Markdown",
            selected = markdownSelected,
            onClick = { state.value = ExportFormat.MARKDOWN }
        )
    }
}

/**
 * Draws one selectable row with its icon, its label and a check mark that appears only while the
 * row is selected.
 */
@Composable
fun FormatOption(
    @DrawableRes iconRes: Int,
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Because clickable comes before padding, the tappable area includes the 16dp side padding and
    // covers the full 55dp height.
    Row(
        modifier = Modifier
            .height(55.dp)
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The unspecified tint keeps the drawable's own colors instead of recoloring it with the
        // content color.
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(25.dp),
            tint = Color.Unspecified
        )
        LayoutSpacers.WidthSpacer(10)
        // A weight of 1 lets the label take all the free width, which pushes the check mark to the
        // trailing edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = Color.Black
        )
        // The check mark animates in and out, so changing the selection makes one mark appear
        // while the other disappears.
        AnimatedVisibility(visible = selected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null
            )
        }
    }
}

/**
 * The RowScope is passed in as a plain argument and entered with run so that weight can be used
 * here. This means the call must be made from inside a Row.
 */
@Composable
fun FormatLabel(instance: RowScope, label: String, selected: Boolean, onClick: () -> Unit) {
    instance.run {
        LabelWidgets.radioOptionColumn(
            modifier = Modifier
                .fillMaxHeight()
                .clickable(onClick = onClick)
                .weight(1f),
            text = label,
            color = AppColors.brandForest,
            fontSize = TextUnit.Unspecified,
            selected = selected
        )
    }
}

@Composable
fun PreviewContent(
    format: ExportFormat,
    flag: Int,
    editEvent: ExportDialogCallback
) {
    // Content shows for HTML, MARKDOWN and PDF and fades out for any other ExportFormat. For
    // example, if the format changes from PDF to one outside those three, the storage section
    // fades away.
    AnimatedVisibility(
        visible = format == ExportFormat.HTML || format == ExportFormat.MARKDOWN || format == ExportFormat.PDF,
        enter = fadeIn(),
        exit = fadeOut(),
        content = {
            StorageLocationContent(flag, editEvent)(this)
        }
    )
}
