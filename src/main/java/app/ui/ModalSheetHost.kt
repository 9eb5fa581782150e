/*
 * Shows a modal bottom sheet that opens fully expanded and holds a rich text field above a save
 * button. A remembered FocusRequester is attached to the field and handed once to
 * DelayedFocusRequest from a launched effect. The save button builds DayClickHandler kind 0 from
 * the remembered coroutine scope, the dismiss callback, the save dispatcher and the sheet state,
 * so saving dismisses, dispatches and then hides the sheet. The suppressions at the top let Kotlin
 * reference members that would otherwise be invisible from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.devicepicker.SheetActionDispatcher
import app.richtext.ComposeHelper
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.ui.compose.FieldDefaults
import app.ui.compose.RichTextEditorColors
import app.util2.AppUtils

/**
 * state is the editor state bound to the text field. onDismissRequest is reached both from the
 * sheet's own dismissal and from the save button, where it runs before onSave.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ModalSheet(
    modifier: Modifier,
    state: ComposeHelper,
    onDismissRequest: () -> Unit,
    onSave: SheetActionDispatcher
) {
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the sheet opens straight to full expansion and hide moves it
    // directly to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Remembering keeps the same requester instance attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, the effect runs once each time the sheet enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { DelayedFocusRequest(focusRequester) }
    // The container is transparent, so only the field and the button draw over the half-opaque
    // black scrim; the drag handle comes from a shared holder and is cast to a composable lambda.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = Color.Transparent,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = DragHandleLambdaHolder.dragHandleLambda as @Composable () -> Unit
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Bottom padding totals 16 + 44 = 60dp, and the field is at least 300dp tall.
            // RichTextEditorColors takes its colors by position, so reordering the arguments
            // changes which state gets which color.
            FieldDefaults.TextField(
                state = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = (16 + 44).dp)
                    .heightIn(min = 300.dp)
                    .focusRequester(focusRequester),
                colors = RichTextEditorColors(
                    AppColors.brandWhite,
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                    AppColors.brandRose,
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.error,
                    LocalTextSelectionColors.current,
                    Color.Transparent,
                    Color.Transparent,
                    MaterialTheme.colorScheme.error,
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                    MaterialTheme.colorScheme.error,
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                    MaterialTheme.colorScheme.error,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                    MaterialTheme.colorScheme.error
                ),
                shape = AppShapes.defaultShapes.small,
                textStyle = LocalTextStyle.current.copy(fontSize = 18.sp, lineHeight = 24.sp)
            )
            // Receives this Column's scope as its argument and sits between the field and the
            // button.
            LayoutSpacers.ColumnWeightSpacer(this)
            // Slot order matters: DayClickHandler casts slot one to CoroutineScope, slot two to
            // the dismiss lambda, slot three to the dispatcher and slot four to SheetState. A swap
            // fails only when the button is clicked.
            LabelWidgets.shapedTextButton(
                text = "保存",
                color = AppColors.brandSun,
                border = AppColors.buttonBorder,
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = DayClickHandler(scope, onDismissRequest, onSave, sheetState, 0)
            )
            // Leaves 16dp below the button inside the sheet.
            LayoutSpacers.HeightSpacerDp(16)
        }
    }
}
