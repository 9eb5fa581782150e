/*
 * Collects plan, place and city counts, total days, per-bookmark counts and top cities into one
 * Serializable report.
 */
package com.seldevex.datasource.remote

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ReportData(
    val planCount: Long,
    val placeCount: Long,
    val cityCount: Long,
    val sumDay: Long,
    val bookmarkReport: List<BookmarkReport>,
    val topCities: List<TopCity>
) : Serializable
