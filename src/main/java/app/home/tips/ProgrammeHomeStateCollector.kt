/*
 * Collects the main view model's status store with collectLatest, so work for an older value is
 * cancelled once a newer value arrives.
 */
package app.home.tips

import com.seldevex.v.ui.main.FragmentProgrammeHomeV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun CoroutineScope.collectProgrammeHomeState(view: FragmentProgrammeHomeV2) {
    view.mainViewModel.statusStore.collectLatest(MoodEvent(view, null))
}
