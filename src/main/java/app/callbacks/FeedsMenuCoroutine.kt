package app.callbacks

import com.seldevex.v.ui.details.TripTipsFeedsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The details screen's share/export menu entry, run in the fragment's lifecycle scope: opens the
 * long-image preview of the guide or plan, from which it is shared or saved.
 */
class FeedsMenuCoroutine(private val fragment: TripTipsFeedsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SharePreviewContinuation(fragment).run()
    }
}
