/*
 * Collects every value of the flow into a TipsListCollector built for the given fragment with the
 * integer 2; collect suspends until the flow completes.
 */
package app.home.tips

import com.seldevex.v.ui.main.FragmentTripTipsHome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class TipsCountCollector(
    private val flow: Flow<*>,
    private val home: FragmentTripTipsHome
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(TipsListCollector(home, 2))
    }
}
