package com.seldevex.app.mood.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One figure of the mood home summary (stay time, mileage, footprints): the value on the first
 * line in [valueColor], its label below in [labelColor] at [labelSize] px.
 */
class SummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var valueColor: Int = Color.parseColor("#212121")
    var labelColor: Int = Color.parseColor("#757575")
    var labelSize: Float = 12f * resources.displayMetrics.scaledDensity

    fun bind(label: String, value: Any?) {
        val builder = SpannableStringBuilder()
        builder.append(value?.toString().orEmpty())
        builder.setSpan(ForegroundColorSpan(valueColor), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append("\n")
        val start = builder.length
        builder.append(label)
        builder.setSpan(ForegroundColorSpan(labelColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(labelSize.toInt()), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
    }
}
