/*
 * Holds two shared composable lambdas: row content showing the text 添加, and a tab indicator that
 * draws nothing.
 */
package app.devicepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ActionLambda {
    val addButton: @Composable RowScope.() -> Unit = {
        Text(text = "添加")
    }

    // Empty tab indicator.
    val listIgnore: @Composable (List<TabPosition>) -> Unit = {}
}
