/*
 * Looks up one schedule by id through the DAO on Dispatchers.IO, suspending the caller.
 */
package com.seldevex.datasource.repos

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScheduleRepository.getScheduleByScheduleID(scheduleId: Long)= withContext(Dispatchers.IO) { mScheduleDao.getScheduleById(scheduleId) }
