/*
 * Fetches the schedules for uid from the DAO on Dispatchers.IO.
 */
package com.seldevex.datasource.repos

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScheduleRepository.getScheduleList(uid: String)=withContext(Dispatchers.IO) { mScheduleDao.getSchedulesByUid(uid) }
