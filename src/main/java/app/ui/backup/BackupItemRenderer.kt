/*
 * Draws one row of a lazy list, showing either a BackupItem or a BackupItemAlt from an untyped
 * array, with the type picked by kind. Each row is a full-width, 50dp clickable box. It shows the
 * item's title and, on a second line, its subtitle in parentheses in smaller gray text. A click
 * runs a RegionPickAction built from the view model, the row's regionId and the shared mutable
 * state. The array's elements must match kind, or the cast throws.
 */
package app.ui.backup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cloud.BackupItem
import app.cloud.BackupItemAlt
import app.ui.outline.RegionPickAction
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel

// kind 0 renders BackupItem rows, any other kind renders BackupItemAlt rows
class BackupItemRenderer(
    private val items: Array<Any>,
    private val viewModel: AppRemoteCloudConfigViewModel,
    private val state: MutableState<Any>,
    private val kind: Int,
) {
    /**
     * Runs once for each list index. The index must be inside the items array, and the resulting
     * row always renders at a fixed 50dp height.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if kind is 0 but the array holds some other element
                // type.
                val item = items[index] as BackupItem
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clickable(onClick = RegionPickAction(viewModel, item.regionId, state)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Aligned CenterStart within the box, so the text is vertically centred even
                    // though the box's default content alignment is TopStart.
                    Text(
                        text = buildAnnotatedString {
                            append(item.title)
                            // The line break puts the styled subtitle on its own line below the
                            // title.
                            append("\n")
                            withStyle(SpanStyle(color = Color.Gray, fontSize = 11.sp)) {
                                // For example, a subtitle of eu renders as (eu) in 11sp gray.
                                append("(" + item.subtitle + ")")
                            }
                        },
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterStart)
                            .padding(horizontal = 10.dp),
                    )
                }
            }
            else -> {
                // This layout matches the kind 0 branch exactly. Only the element type that is
                // cast to differs.
                val item = items[index] as BackupItemAlt
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clickable(onClick = RegionPickAction(viewModel, item.regionId, state)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = buildAnnotatedString {
                            append(item.title)
                            append("\n")
                            withStyle(SpanStyle(color = Color.Gray, fontSize = 11.sp)) {
                                append("(" + item.subtitle + ")")
                            }
                        },
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterStart)
                            .padding(horizontal = 10.dp),
                    )
                }
            }
        }
    }
}
