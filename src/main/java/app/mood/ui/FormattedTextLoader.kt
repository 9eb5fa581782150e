/*
 * Shows a report's total distance in the preview summary. It formats the number, measures a text
 * size for it on the IO dispatcher, then sets that pixel size and the text on the value view.
 */
package app.mood.ui

import android.util.TypedValue
import app.trip.ReportDataInfo
import com.seldevex.app.mood.MoodFragmentDetailsPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FormattedTextLoader(
    private val info: ReportDataInfo,
    private val preview: MoodFragmentDetailsPreview,
) {
    suspend fun load() {
        val num = info.totalKm.toFloat()
        // Pads to width 5 with two decimals, so 3.4 becomes 03.40; the separator follows the
        // default locale.
        val numText = String.format(
            "%05.2f", num
        )
        val size = withContext(Dispatchers.IO) { TextSizeLoader(numText).measure() }
        val binding = preview.binding
        binding.summaryLayout.valueText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, size
        )
        binding.summaryLayout.valueText.text = numText
    }
}
