/*
 * Handles the sheet's buttons by kind: kind 0 just dismisses, while any other kind passes the
 * selected calendar to onDateSelected and then dismisses.
 */
package app.picker2

import android.view.View
import com.ixvorix.PickDateAndDayBottomSheet
import java.util.Date

class PickSheetClickListener(
    private val sheet: PickDateAndDayBottomSheet,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                sheet.dismiss()
            }
            else -> {
                // With no selection yet, today is null and the sheet closes without calling back.
                sheet.today?.let { calendar ->
                    sheet.onDateSelected?.invoke(calendar)
                }
                sheet.dismiss()
            }
        }
    }
}
