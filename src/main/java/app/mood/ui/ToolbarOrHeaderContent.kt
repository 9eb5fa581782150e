/*
 * Renders one of two unrelated UI pieces chosen by kind, and each branch casts the two untyped
 * inputs to what it needs. For kind 0 they must be the post view model and an action. For any
 * other kind they must be a day list and a Boolean state, which LoadMonthsEffect turns into the
 * value shown by the switch bar.
 */
package app.mood.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.seldevex.app.mood.vm.PostContentViewModel
import app.theme.ColorPalette.AppColors
import app.ui.HeightSpacerDp
import app.ui.LabelWidgets
import app.calendar.LoadMonthsEffect
import app.calendar.StayPointSwitchBar
import app.devicepicker.SheetActionDispatcher

// kind 0 renders the top app bar's save action; any other kind renders the sticky list header.
@Composable
fun ToolbarOrHeaderContent(kind: Int, primary: Any?, secondary: Any?) {
    when (kind) {
        0 -> {
            // This throws ClassCastException unless the composition is hosted in an
            // AppCompatActivity.
            val act = LocalContext.current as AppCompatActivity
            val action = secondary as PostContentAction
            val vm = primary as PostContentViewModel
            LabelWidgets.shapedTextButton(
                text = "保存",
                containerColor = AppColors.brandWhite,
                textColor = AppColors.brandForest,
                onClick = {
                    SheetActionDispatcher(act, vm, 5, action)()
                },
            )
            HeightSpacerDp(10.dp)
        }
        else -> {
            val days = primary as List<*>
            @Suppress("UNCHECKED_CAST")
            val set = secondary as MutableState<Boolean>
            val cur = LoadMonthsEffect(days, set, null)
            StayPointSwitchBar(cur)
        }
    }
}
