/*
 * Draws a full-width white toolbar row inside a Column: a clickable icon-and-title label on the
 * left, then three StatItem toggles. Each StatItem's highlight is read from the shared selected
 * snapshot list, so when SelectAction rewrites that list the row recomposes with the new
 * highlights. A click on the title runs toggleAction, and the first StatItem sends its click to
 * SheetActionDispatcher instead of to SelectAction.
 */
package app.mood.ui2

import com.seldevex.app.R
import app.ui.shapeClickable
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import app.devicepicker.SheetActionDispatcher
import app.mood.flow.LineType
import app.mood.flow.StopType
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.ui.iconLabelRow
import com.seldevex.app.mood.vm.FootMarkViewModel
import app.mood.ui2.FootMarkScreens.StatItem

class FootMarkToolbarContent(
    private val toggleAction:ToggleAction,
    private val icon:ImageVector,
    private val title:String,
    private val selected:SnapshotStateList<Any>,
    private val viewModel:FootMarkViewModel,
    private val lifecycleOwner:LifecycleOwner,
    private val context:Context
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier
                .background(AppColors.brandWhite)
                .padding(horizontal = 10.dp, vertical = 5.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val iconTint = AppColors.brandSlate
            // The 2f weight against three 0.8f items gives the label 2 of 4.4 weight units, about
            // 45% of the width left after padding, and its click area uses the small shape.
            val modifier2 = Modifier.shapeClickable(AppShapes.defaultShapes.small, onClick = toggleAction).weight(2f)
            iconLabelRow(
                modifier = modifier2,
                imageVector = icon,
                tint = iconTint,
                size = 25.dp,
                text = title,
                textColor = iconTint,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            val modifier3 = Modifier.weight(0.8f)
            // Highlighted whenever StopType.STOP is in selected; a tap sends code 9, with the
            // lifecycle owner and context, to SheetActionDispatcher and does not change the filter
            // list.
            StatItem(modifier3,
                selected.contains(StopType.STOP),
                R.drawable.ic_logo,
                "停留时间",
                SheetActionDispatcher(
                    viewModel,
                    lifecycleOwner,
                    9,
                    context
                )
            )
            val modifier4 = Modifier.weight(0.8f)
            // Highlighted while LineType.LINE is selected; SelectAction type 0 toggles that filter
            // and copies the view model's filters back into selected.
            StatItem(modifier4,selected.contains(LineType.LINE) ,R.drawable.ic_logo, "轨迹", SelectAction(viewModel,selected,0))
            val modifier5 = Modifier.weight(0.8f)
            // Any SelectAction type other than 0 toggles StopType.STOP, so passing 1 here drives
            // the same STOP filter that this item's highlight reads.
            StatItem(modifier5,selected.contains(StopType.STOP), R.drawable.ic_add, "足迹点", SelectAction(viewModel,selected,1))
        }
    }
}
