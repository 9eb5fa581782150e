/*
 * Shows one location log entry as three styled lines in a single text view: the creation time, the
 * longitude,latitude pair and the address. The spans are rebuilt from the entity on every bind.
 * The click listener is set once in init, by passing itemView to the base class's
 * setClickListeners.
 */
package com.seldevex.app.mood.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.seldevex.app.mood.R
import com.seldevex.app.mood.databinding.MoodItemLocationTextViewBinding
import com.seldevex.libs.adapter.CellView
import app.textlayout.DateUtils2.FORMAT_YYYYMMDD_HHmm
import app.report.formatDecimal
import app.textlayout.formatMillis
import app.entity.LocationLogEntity

@StabilityInferred(parameters = 0)
class LocationsCellView(itemView: View) : CellView<LocationLogEntity>(itemView) {
    private val binding = MoodItemLocationTextViewBinding.bind(itemView as AppCompatTextView)
    private val textColor by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(itemView.context, R.color.color_666666)
    }

    init {
        setClickListeners(itemView)
    }

    override fun bindItem(position: Int, data: LocationLogEntity) {
        // Each SpanUtils setter styles the segment appended just before it. The time gets size 14
        // and keeps the view's own color. The coordinates, each passed to formatDecimal with 6,
        // and the address get size 12 in color_666666.
        val text = data.run {
            SpanUtils()
                .append(formatMillis(createTime, FORMAT_YYYYMMDD_HHmm))
                .setFontSize(14)
                .appendLine()
                .append(formatDecimal(longitude, 6) + "," + formatDecimal(latitude, 6))
                .setForegroundColor(textColor)
                .setFontSize(12)
                .appendLine()
                .append(address)
                .setForegroundColor(textColor)
                .setFontSize(12)
                .create()
        }
        binding.locationText.text = text
    }
}
