/*
 * Returns mScheduleDao.getAutoLocationSchedules(uid), switching to Dispatchers.IO for the query.
 */
package com.seldevex.datasource.repos

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScheduleRepository.getAllAutoLocationByUid(
    uid: String
)= withContext(Dispatchers.IO) { mScheduleDao.getAutoLocationSchedules(uid) }
