/*
 * Renders the top-bar backup action: a sun-colored, medium-shaped text button with 16 dp end
 * padding that calls createAndSaveData on the view model when tapped.
 */
package app.ui.backup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppShapes
import app.theme.ColorPalette.AppColors.brandSun
import com.seldevex.v.ui.backup.AppDatabackupViewModel

@Composable
fun RowScope.BackupTopBarButton(viewModel: AppDatabackupViewModel) {
    TextButton(
        onClick = { viewModel.createAndSaveData() },
        modifier = Modifier.padding(end = 16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = brandSun),
        shape = AppShapes.medium
    ) {
        // run brings the object into scope so its RowScope extension Content can use this button's
        // RowScope receiver.
        BackupButtonContent.run { Content() }
    }
}
