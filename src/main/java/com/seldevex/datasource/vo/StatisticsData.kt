package com.seldevex.datasource.vo

import com.seldevex.datasource.local.entities.BookmarkCount
import com.seldevex.datasource.local.entities.NoteCountGroup
import com.seldevex.datasource.local.entities.StatisticsTripCityEntity
import com.seldevex.datasource.local.entities.StatisticsTripTipsEntity

/**
 * The user's figures on the profile page: plans, places, bookmarks by source, cities and days of
 * the guides, most visited cities, road books, travel notes and photos by city.
 */
data class StatisticsData(
    val planCount: Long,
    val placeCount: Long,
    val bookmarkTotal: Long,
    val bookmarkCounts: MutableList<BookmarkCount>,
    val tipsStatistics: StatisticsTripTipsEntity,
    val cities: MutableList<StatisticsTripCityEntity>,
    val roadBookTotal: Int,
    val noteTotal: Int,
    val imageGroups: List<NoteCountGroup>,
) {
    /** No figures yet: only the (empty) lists and the guide statistics. */
    constructor(
        bookmarkCounts: MutableList<BookmarkCount>,
        tipsStatistics: StatisticsTripTipsEntity,
        cities: MutableList<StatisticsTripCityEntity>,
    ) : this(0, 0, 0, bookmarkCounts, tipsStatistics, cities, 0, 0, emptyList())
}
