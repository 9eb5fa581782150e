/*
 * Parcelable time span made of start and end Long values plus a period type; formatPeriod formats
 * both ends with FORMAT and joins them with a hyphen.
 */
package com.seldevex.v.ui.edit.models

import android.os.Parcelable
import app.textlayout.DateUtils2.FORMAT
import kotlinx.parcelize.Parcelize
import app.textlayout.formatMillis

@Parcelize
// 时间段
class SelectPeriodDate(
    val startTime: Long,
    val endTime: Long,
    val periodType: Int,
) : Parcelable {

    fun formatPeriod(): String {
        val formattedStartDate = formatMillis(startTime, FORMAT)
        val formattedEndDate = formatMillis(endTime, FORMAT)
        return "$formattedStartDate-$formattedEndDate"
    }

    /**
     * periodType is left out of this text.
     */
    override fun toString(): String {
        return "SelectPeriodDate(startTime=$startTime, endTime=$endTime)"
    }
}
