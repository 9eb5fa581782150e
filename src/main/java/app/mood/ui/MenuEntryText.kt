package app.mood.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.ui.dispatch.MenuItem2

/** The text of a cascade menu item (ComposeActionContent kind 3): the entry's title, marked while it is the [selected] one. */
@Composable
fun MenuEntryText(selected: MutableState<*>, entry: MenuItem2) {
    Text(
        text = entry.title,
        color = if (selected.value == entry) MaterialTheme.colorScheme.primary else Color.Unspecified,
    )
}
