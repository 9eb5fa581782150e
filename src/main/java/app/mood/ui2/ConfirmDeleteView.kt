package app.mood.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

/**
 * Inline delete confirmation shown next to the edit buttons. Confirming closes it first and then
 * runs onDelete; cancelling only closes it.
 */
@Composable
fun ConfirmDeleteView(expanded: MutableState<Boolean>, onDelete: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = {
            expanded.value = false
            onDelete()
        }) {
            Text("确认删除", color = Color.Red)
        }
        TextButton(onClick = { expanded.value = false }) {
            Text("取消")
        }
    }
}
