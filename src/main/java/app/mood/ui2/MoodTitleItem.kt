/*
 * Shows a month title as large text, with its click handled by a MoodTitleClick that is handed the
 * title, view model, list binder and both mutable states.
 */
package app.mood.ui2

import app.ui.shapeClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette.AppColors
import com.seldevex.app.mood.vm.MoodCalendarViewModel

/**
 * Clickable month title in the mood calendar list.
 */
@Composable
fun LazyItemScope.MoodTitleItem(
    title: String,
    viewModel: MoodCalendarViewModel,
    state: NoteListBinder,
    expanded: MutableState<String>, selected: MutableState<Boolean>
) {
    // Padding comes before shapeClickable, so the clickable area excludes the 5 dp padding.
    Text(
        modifier = Modifier.padding(5.dp).shapeClickable(onClick = MoodTitleClick(title, viewModel, state, expanded, selected)), text = title, color = AppColors.brandInk, fontSize = 22.sp
    )
}
