/*
 * Renders the storage-location picker as content for an animated-visibility block: a caption, a
 * small gap, then one rounded row of five labels. Each label is highlighted by comparing
 * selectedType with its own code. Its click object is built from storageActions plus a position
 * index.
 */
package app.export.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.ui.LayoutSpacers

class StorageLocationContent(
    private val selectedType: Int,
    private val storageActions: ExportDialogCallback
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "存储位置",
                modifier = Modifier.padding(start = 5.dp),
                color = AppColors.brandOlive,
                fontSize =
                    14.sp
            )

            LayoutSpacers.HeightSpacer(5)

            // The same shape feeds both background and clip, so the fill and the clipped children
            // share one outline.
            val shape = AppShapes.defaultShapes.medium
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(AppColors.brandSun, shape)
                    .clip(shape),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Selection codes run 1, 2, 3, 4, 0 from left to right, but the indices given to
                // StorageOptionAction run 0 to 4 in row order. For example, this label is selected
                // at type 1 but carries index 0, and the local label is selected at type 0 but
                // carries index 4. Keep both tables in step when reordering or adding labels.
                FormatLabel(
                    "Cos存储",
                    selectedType == 1,
                    remember(storageActions) { StorageOptionAction(0, storageActions) }
                )
                FormatLabel(
                    "Oss存储",
                    selectedType == 2,
                    remember(storageActions) { StorageOptionAction(1, storageActions) }
                )
                FormatLabel(
                    "webdav",
                    selectedType == 3,
                    remember(storageActions) { StorageOptionAction(2, storageActions) }
                )
                FormatLabel(
                    "阿里云盘",
                    selectedType == 4,
                    remember(storageActions) { StorageOptionAction(3, storageActions) }
                )
                // This is the only label selected by type 0, a code the other four never use.
                FormatLabel(
                    "本地",
                    selectedType == 0,
                    remember(storageActions) { StorageOptionAction(4, storageActions) }
                )
            }
        }
    }
}
