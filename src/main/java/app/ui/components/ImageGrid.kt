package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The photos of a diary entry (NoteCard) in rows of three square cells; [content] draws the cell at
 * an index, given the whole list. A short last row keeps its cells at a third of the width.
 * Written from its caller.
 */
@Composable
fun ImageGrid(
    images: List<String>,
    content: @Composable (index: Int, urls: List<String>) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        images.indices.chunked(3).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                row.forEach { index ->
                    Box(modifier = Modifier.weight(1f).aspectRatio(1f)) { content(index, images) }
                }
                repeat(3 - row.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }
}
