package app.home.tips

import com.seldevex.v.ui.main.FragmentProgrammeHomeV2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The itinerary home's start: each refresh request on the main view model's statusStore (true,
 * e.g. from the workspace home) loads the itinerary again from the server; a load still running
 * when a newer request comes is dropped.
 */
internal class HomeInitCoroutine(
    private val view: FragmentProgrammeHomeV2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.mainViewModel.statusStore.collectLatest { refresh ->
            if (refresh) FragmentProgrammeHomeV2.loadTrips(view, isForceRefresh = true, fromNetwork = true)
        }
    }
}
