package com.seldevex.v.ui.road

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.trip.net.ApiSuccess
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.entities.RoadBookEntity
import com.seldevex.datasource.repos.RoadBookRepository
import com.seldevex.datasource.repos.getRoadBookListBoundResource
import kotlinx.coroutines.delay

/**
 * The road books of the signed-in user for the road book screen's drawer. Written from its caller,
 * RoadBookMainActivity, on the tree's RoadBookRepository.
 */
class RoadBookViewModel : ViewModel() {

    private val repository by lazy { RoadBookRepository() }

    /**
     * The user's road books, newest first: the local list, then the server's when the local one is
     * empty and sync is on. [sTime] is the update time sent to the server; [fakeDelay] millis pass
     * first, so the loading skeleton shows.
     */
    fun getRoadBookListLiveData(refresh: Boolean, sTime: Long, fakeDelay: Long): LiveData<List<RoadBookEntity>> =
        liveData {
            delay(fakeDelay)
            getRoadBookListBoundResource(repository, ConnectivityChecker.getUid(), "", sTime, 0, refresh)
                .collect { if (it is ApiSuccess) emit(it.data) }
        }
}
