/*
 * Collects the main view model's statusStore with collectLatest, so a new value cancels suspended
 * handler work for the previous one; one handler serves every value.
 */
package app.home.tips

import com.seldevex.v.ui.main.FragmentTripTipsHome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TripTipsLoadCollector(
    private val home: FragmentTripTipsHome
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val handler = TripTipsUpdateHandler(home)
        home.mainViewModel.statusStore.collectLatest { handler(it) }
    }
}
