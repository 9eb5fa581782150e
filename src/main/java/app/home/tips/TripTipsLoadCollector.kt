package app.home.tips

import com.seldevex.v.ui.main.FragmentTripTipsHome
import kotlinx.coroutines.CoroutineScope

class TripTipsLoadCollector(
    private val home: FragmentTripTipsHome
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // One handler instance serves every status update, so state it holds carries across
        // updates.
        val handler = TripTipsUpdateHandler(home)
        p8.s_2.j(
            home.mainViewModel.value.statusStore
        ) { handler(it) }
    }
}
