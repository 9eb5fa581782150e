package app.home.tips

import com.seldevex.v.ui.main.FragmentProgrammeHomeV2
import kotlin.coroutines.Continuation

/**
 * Handles one status of the main view model's statusStore for the itinerary home: a refresh request
 * (true) loads the itinerary again from the server.
 */
internal class MoodEvent(
    private val view: FragmentProgrammeHomeV2,
    completion: Continuation<*>?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(refresh: Boolean) {
        if (refresh) FragmentProgrammeHomeV2.loadTrips(view, isForceRefresh = true, fromNetwork = true)
    }
}
