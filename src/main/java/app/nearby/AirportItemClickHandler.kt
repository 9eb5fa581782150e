/*
 * Routes a clicked list item to the airport sheet's loader. Types 0 and 1 expect a NoteTag and
 * pass its n; any other type expects a City and passes its name. The sheet's current
 * searchCategory and the clicked view go along with it.
 */
package app.nearby

import android.view.View
import com.seldevex.android.base.data.City
import com.seldevex.datasource.local.entities.NoteTag
import com.seldevex.v.view.AirportSelectBottomSheet

/**
 * 机场选择列表项点击处理
 */
internal class AirportItemClickHandler(
    private val sheet: AirportSelectBottomSheet,
    private val type: Int
) : (View, Int, Any?) -> Unit {
    override fun invoke(view: View, position: Int, item: Any?) {
        val b = type
        if (b == 0 || b == 1) {
            val temp = item as NoteTag
            sheet.loadAirports(temp.n, sheet.searchCategory, view)
            return
        }
        val temp = item as City
        sheet.loadAirports(temp.name, sheet.searchCategory, view)
    }
}
