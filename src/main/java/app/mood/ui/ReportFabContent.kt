package app.mood.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The content of the report's large back button (ReportComposables.LargeFab): a close icon. */
object ReportFabContent {
    val icon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = "返回")
    }
}
