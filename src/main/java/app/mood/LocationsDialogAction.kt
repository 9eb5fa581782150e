package app.mood

import android.view.View
import com.seldevex.app.mood.dialog.MoodManagerLocationsDialog
import app.entity.LocationLogEntity

class LocationsDialogAction(
    val dialog: MoodManagerLocationsDialog,
    val type: Int
) : (View, Int, Any?) -> Unit {
    // type 0 reloads the locations of the selected date, otherwise the clicked location is passed on
    override fun invoke(view: View, index: Int, location: Any?) {
        when (type) {
            0 -> run {
                val locationModel = dialog.viewModel
                locationModel.loadLocations(
                    dialog.selectionHand.selectData.orEmpty(),
                )
            }

            else -> run {
                // The cast throws if location is not a LocationLogEntity; nothing is passed on
                // when disposable is null.
                dialog.onLocationSelected?.invoke(location as LocationLogEntity)
            }
        }
    }
}
