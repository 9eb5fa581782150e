/*
 * Acts as a no-argument factory returning a new StatisticsDao on every call.
 */
package com.seldevex.datasource.repos

import app.trip.data.TripRepository2 as StatisticsDao

internal object TripTipsDataSourceProvider : Function0<StatisticsDao> {
    override fun invoke(): StatisticsDao {
        return StatisticsDao()
    }
}
