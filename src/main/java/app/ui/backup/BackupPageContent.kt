/*
 * Lays out the backup page body under the top bar: the fixed storage-path hint, a 10-unit gap,
 * then the list of backup files.
 */
package app.ui.backup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.HeightSpacer
import com.seldevex.v.ui.backup.AppDatabackupViewModel

@Composable
fun BackupPageContent(viewModel: AppDatabackupViewModel, padding: PaddingValues) {
    // Only the Scaffold's top inset is applied, so the column starts below the top bar;
    // BackupList's weight(1f) then takes the remaining height.
    Column(modifier = Modifier
        .padding(top = padding.calculateTopPadding())
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        LocalPathHint()
        HeightSpacer(10)
        BackupList(viewModel)
    }
}
