/*
 * Wraps the backup list in a rounded surface with 10dp vertical padding and a LazyColumn whose row
 * content comes from BackupItemsContent. That content is built from the items, the view model and
 * the shared state.
 */
package app.ui.backup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cloud.BackupItem
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel

class BackupListSurface(
    private val items: Array<BackupItem>,
    private val viewModel: AppRemoteCloudConfigViewModel,
    private val state: MutableState<Any?>,
) {
    @Composable
    operator fun invoke() {
        val shape = RoundedCornerShape(10.dp)
        Surface(
            shape = shape,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
        ) {
            // Caps the list at 300dp, so longer lists scroll inside the surface instead of growing
            // it.
            val modifier = Modifier.heightIn(max = 300.dp)
            val values = PaddingValues(vertical = 6.dp, horizontal = 10.dp)
            // BackupItemsContent must be usable as a LazyListScope builder lambda, or this cast
            // throws.
            LazyColumn(
                modifier = modifier,
                contentPadding = values,
                content = BackupItemsContent(items, viewModel, state) as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
            )
        }
    }
}
