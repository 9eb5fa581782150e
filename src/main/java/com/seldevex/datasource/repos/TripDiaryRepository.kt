/*
 * Fetches note images through a data source, suspending the caller while the call runs on
 * Dispatchers.IO.
 */
package com.seldevex.datasource.repos

import datasource.TripDiaryDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TripDiaryRepository {
    /**
     * Created on first access, not when the repository is built.
     */
    private val mTripDiaryDataSource by lazy { TripDiaryDataSource() }

    suspend fun getNoteImages() = withContext(Dispatchers.IO) {
        mTripDiaryDataSource.getNoteImages()
    }
}
