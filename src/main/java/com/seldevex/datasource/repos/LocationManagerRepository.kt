/*
 * Lists every date that has either location logs or images, read through two DAOs of the shared
 * database.
 */
package com.seldevex.datasource.repos

import app.report.ImageDao
import app.report.LocationLogDao
import com.seldevex.datasource.local.AppDatabase

class LocationManagerRepository {

    /**
     * Both DAOs are fetched at construction, so a null database instance throws a
     * NullPointerException here.
     */
    private val locationLogDao: LocationLogDao = AppDatabase.instance?.getLocationLogDao()!!
    private val imageDao: ImageDao = AppDatabase.instance?.getImageDao()!!

    suspend fun getDateList(): List<String> {
        val list1 = locationLogDao.getDateList()
        val list2 = imageDao.getDateList()
        // A date present in both lists appears once, and ordering is by descending string
        // comparison.
        return (list1 + list2).distinct().sortedByDescending { it }
    }
}
