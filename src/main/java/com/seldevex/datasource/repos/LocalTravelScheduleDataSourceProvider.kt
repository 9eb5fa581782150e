/*
 * Acts as a no-argument factory that builds a new LocalScheduleDataSource on every invocation.
 */
package com.seldevex.datasource.repos

import app.backup.ScheduleRepository as LocalScheduleDataSource

internal object LocalTravelScheduleDataSourceProvider : Function0<LocalScheduleDataSource> {
    override fun invoke(): LocalScheduleDataSource {
       return LocalScheduleDataSource()
    }
}
