/*
 * Shows success and failure counts from the view model's pageState pair, with the first value as
 * successes and the second as failures.
 */
package app.ui.backup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.seldevex.v.ui.backup.AppDataManagerViewModel

@Composable
fun AnimatedVisibilityScope.SyncResultText(viewModel: AppDataManagerViewModel) {
    // collectAsState recomposes the text whenever the pair changes, for example when BackupAction
    // resets it to zero and zero.
    val state by viewModel.pageState.collectAsState()
    Text(
        text = "成功:${state.first} 失败:${state.second}",
        color = Color.Black,
        fontSize = 14.sp
    )
}
