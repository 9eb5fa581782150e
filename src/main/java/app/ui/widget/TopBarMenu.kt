package app.ui.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.mood.flow.ActionItem
import app.mood.flow.ExportAction

/**
 * The top bar's overflow menu (written from its caller, TopBarActions): the "more" button opens a
 * drop-down of the actions; choosing one closes it and passes the [ActionItem] to [onItemSelected].
 */
@Composable
fun TopBarMenu(expanded: MutableState<Boolean>, onItemSelected: (Any?) -> Any?) {
    IconButton(onClick = { expanded.value = !expanded.value }) {
        Icon(Icons.Filled.MoreVert, contentDescription = null)
    }
    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        listOf<ActionItem>(ExportAction.EXPORT).forEach { item ->
            DropdownMenuItem(
                text = { Text(item.title) },
                leadingIcon = { Icon(item.icon, contentDescription = item.description) },
                onClick = {
                    expanded.value = false
                    onItemSelected(item)
                }
            )
        }
    }
}
