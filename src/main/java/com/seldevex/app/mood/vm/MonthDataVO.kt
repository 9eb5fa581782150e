/*
 * An immutable, parcelable calendar month holding its key, year and month strings and its days.
 */
package com.seldevex.app.mood.vm

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class MonthDataVO(
    val key: String,
    val year: String,
    val month: String,
    val days: List<MonthDayVO>,
) : Parcelable
