/*
 * Reads the base statistics for one id from the statistics DAO and returns them untyped.
 */
package com.seldevex.datasource.repos

import kotlinx.coroutines.CoroutineScope

internal class TripTipsRepositoryGetBaseStatisticsRunIO(
    private val repository: TripTipsRepository,
    private val id: Long,
) {
    suspend fun CoroutineScope.invokeSuspend(): Any? = repository.statisticsDao().getBaseStatistics(id)
}
