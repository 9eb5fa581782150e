/*
 * Composable that renders the point-of-interest name as 12sp text, padded 10dp horizontally and
 * 5dp vertically. It is invoked with a column scope as its receiver, so the text sits inside the
 * caller's column.
 */
package app.mood.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldevex.map.core.PoiInfoItem

class PoiNameCard(
    val poi: PoiInfoItem,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text(
            poi.name,
            Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            fontSize = 12.sp,
        )
    }
}
