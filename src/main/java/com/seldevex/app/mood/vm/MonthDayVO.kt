/*
 * An immutable, parcelable calendar day with its weekday, day label, timestamp and today flag.
 */
package com.seldevex.app.mood.vm

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class MonthDayVO(val weekOfDay: String, val day: String, val time: Long, val isToday: Boolean) : Parcelable
